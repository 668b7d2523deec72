/*
 * Turns an integer transition type into a pair of animation resource ids and hands that pair to
 * the activity's pending-transition override, with a second helper that makes an activity's window
 * transparent. There are two lookup tables, and only the Alt entry point consults the
 * disableAnimations setting, which zeroes both sides. Each table starts from default ids and a
 * switch overwrites one or both, so an unlisted type keeps whatever the defaults were. A 0 id
 * marks a side with no animation resource.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public class ActivityTransitionUtils {
   // Returns the pair (enter animation, exit animation) for the given transition type
   public static Pair<Integer, Integer> getTransitionAnims(int i) {
      // These defaults survive only where a case leaves them: type 10 keeps exit cc, type 18 keeps
      // exit cc with enter gt, and the default branch replaces only the exit with g4 while keeping
      // enter fv.
      int exitAnim = R.anim.cc;
      int enterAnim = R.anim.fv;
      // Types with no case, such as 0, 6, 22, 23, 25, 30 or -1, fall to default and yield (fv,
      // g4).
      switch (i) {
         // Type 1 returns (0, 0), so neither side gets an animation resource.
         case 1:
            exitAnim = 0;
            enterAnim = 0;
            break;
         case 2:
            enterAnim = R.anim.fw;
            exitAnim = R.anim.g5;
            break;
         // Types 3, 9 and 28 share (0, a4), whereas the Alt table gives these three different
         // pairs.
         case 3:
         case 9:
         case 28:
            exitAnim = R.anim.a4;
            enterAnim = 0;
            break;
         case 4:
            enterAnim = R.anim.fx;
            exitAnim = R.anim.g2;
            break;
         case 5:
            exitAnim = R.anim.g2;
            enterAnim = 0;
            break;
         case 7:
            enterAnim = R.anim.cb;
            exitAnim = R.anim.a4;
            break;
         case 8:
            enterAnim = R.anim.fu;
            exitAnim = R.anim.a4;
            break;
         case 10:
            enterAnim = R.anim.cb;
            break;
         // Types 11 through 19 all enter with gt and differ only in exit; 18 alone keeps the
         // default exit cc.
         case 11:
            exitAnim = R.anim.fd;
            enterAnim = R.anim.gt;
            break;
         case 12:
            exitAnim = R.anim.fa;
            enterAnim = R.anim.gt;
            break;
         case 13:
            exitAnim = R.anim.f_;
            enterAnim = R.anim.gt;
            break;
         case 14:
            exitAnim = R.anim.fb;
            enterAnim = R.anim.gt;
            break;
         case 15:
            exitAnim = R.anim.f7;
            enterAnim = R.anim.gt;
            break;
         case 16:
            exitAnim = R.anim.f6;
            enterAnim = R.anim.gt;
            break;
         case 17:
            exitAnim = R.anim.f8;
            enterAnim = R.anim.gt;
            break;
         case 18:
            enterAnim = R.anim.gt;
            break;
         case 19:
            exitAnim = R.anim.f9;
            enterAnim = R.anim.gt;
            break;
         case 20:
            exitAnim = R.anim.fg;
            enterAnim = R.anim.cb;
            break;
         case 21:
            exitAnim = R.anim.ij;
            enterAnim = R.anim.ig;
            break;
         case 24:
            exitAnim = R.anim.iv;
            enterAnim = R.anim.a2;
            break;
         case 26:
            exitAnim = R.anim.iz;
            enterAnim = R.anim.a2;
            break;
         case 27:
            enterAnim = R.anim.j3;
            exitAnim = R.anim.a2;
            break;
         // Types 27, 29 and 31 to 33 give the same pairs as the Alt table; 30 has no case here.
         case 29:
            enterAnim = R.anim.l5;
            exitAnim = R.anim.gt;
            break;
         case 31:
            enterAnim = R.anim.l6;
            exitAnim = R.anim.gt;
            break;
         case 32:
            enterAnim = R.anim.l7;
            exitAnim = R.anim.gt;
            break;
         case 33:
            enterAnim = R.anim.l8;
            exitAnim = R.anim.gt;
            break;
         default:
            exitAnim = R.anim.g4;
            break;
      }
      return new Pair<>(enterAnim, exitAnim);
   }

   // Returns the pair (enter animation, exit animation) for the given transition type
   public static Pair<Integer, Integer> getTransitionAnimsAlt(int i) {
      // Defaults are (fx, g2), the first table's pair for type 4; since default does nothing,
      // unlisted types such as 5, 21, 24, 26 or 30 return exactly that.
      int exitAnim = R.anim.g2;
      int enterAnim = R.anim.fx;
      switch (i) {
         case 1:
            enterAnim = 0;
            exitAnim = 0;
            break;
         case 2:
            enterAnim = R.anim.fy;
            exitAnim = R.anim.g3;
            break;
         // Type 3 gives (a3, 0): an enter resource with no exit one.
         case 3:
            enterAnim = R.anim.a3;
            exitAnim = 0;
            break;
         // Type 4 gives (fv, g4), the first table's default pair, and type 6 keeps fv but clears
         // the exit.
         case 4:
            enterAnim = R.anim.fv;
            exitAnim = R.anim.g4;
            break;
         case 6:
            enterAnim = R.anim.fv;
            exitAnim = 0;
            break;
         case 7:
            enterAnim = R.anim.a3;
            exitAnim = R.anim.cc;
            break;
         case 8:
            enterAnim = R.anim.a3;
            exitAnim = R.anim.g1;
            break;
         case 9:
            enterAnim = R.anim.a3;
            exitAnim = R.anim.gt;
            break;
         case 10:
            enterAnim = R.anim.cb;
            exitAnim = R.anim.cc;
            break;
         case 11:
            enterAnim = R.anim.fc;
            exitAnim = R.anim.gt;
            break;
         // Types 12 and 18 share (f4, gt), though the first table keeps them apart.
         case 12:
         case 18:
            enterAnim = R.anim.f4;
            exitAnim = R.anim.gt;
            break;
         case 13:
            enterAnim = R.anim.f3;
            exitAnim = R.anim.gt;
            break;
         case 14:
            enterAnim = R.anim.f5;
            exitAnim = R.anim.gt;
            break;
         case 15:
            enterAnim = R.anim.f0;
            exitAnim = R.anim.gt;
            break;
         case 16:
            enterAnim = R.anim.ez;
            exitAnim = R.anim.gt;
            break;
         case 17:
            enterAnim = R.anim.f1;
            exitAnim = R.anim.gt;
            break;
         case 19:
            enterAnim = R.anim.f2;
            exitAnim = R.anim.gt;
            break;
         case 20:
            enterAnim = R.anim.ff;
            exitAnim = R.anim.cc;
            break;
         case 22:
            enterAnim = R.anim.ii;
            exitAnim = R.anim.ih;
            break;
         case 23:
            enterAnim = R.anim.iw;
            exitAnim = R.anim.a2;
            break;
         case 25:
            enterAnim = R.anim.iy;
            exitAnim = R.anim.a2;
            break;
         case 27:
            enterAnim = R.anim.j3;
            exitAnim = R.anim.a2;
            break;
         case 28:
            enterAnim = R.anim.j9;
            exitAnim = 0;
            break;
         case 29:
            enterAnim = R.anim.l5;
            exitAnim = R.anim.gt;
            break;
         case 31:
            enterAnim = R.anim.l6;
            exitAnim = R.anim.gt;
            break;
         case 32:
            enterAnim = R.anim.l7;
            exitAnim = R.anim.gt;
            break;
         case 33:
            enterAnim = R.anim.l8;
            exitAnim = R.anim.gt;
            break;
         // Type 300 appears only here; the first table sends it to default, (fv, g4).
         case 300:
            enterAnim = R.anim.j_;
            exitAnim = 0;
            break;
         default:
            break;
      }
      return new Pair<>(enterAnim, exitAnim);
   }

   /**
    * Gives the window a transparent background when there is one, then makes the activity
    * translucent; a null activity does nothing.
    */
   public static void makeWindowTransparent(Activity activity) {
      if (activity == null) {
         return;
      }
      Window window = activity.getWindow();
      if (window != null) {
         window.setBackgroundDrawableResource(android.R.color.transparent);
      }
      // From API 30 the platform setTranslucent is called, and the early return keeps the compat
      // helper from running as well.
      if (Build.VERSION.SDK_INT >= 30) {
         activity.setTranslucent(true);
         return;
      }
      // Older platforms go through the compat helper instead of Activity.setTranslucent
      TranslucentCompat.convertToTranslucent(activity);
   }

   /**
    * Reads the first table and applies the pair in enter, exit order; type 2, for example, applies
    * (fw, g5). A null activity returns early.
    */
   public static void overridePendingTransitionWithTransparentActivity(int i, Activity activity) {
      if (activity == null) {
         return;
      }
      Pair<Integer, Integer> pair = getTransitionAnims(i);
      ViewUtils5.overridePendingTransition(activity, pair.getFirst().intValue(), pair.getSecond().intValue());
   }

   public static void overridePendingTransitionWithTransparentActivityAlt(int i, Activity activity) {
      if (activity == null) {
         return;
      }
      // Checked before the lookup, so when true every type, including 1, applies (0, 0) and the
      // table is skipped; otherwise type 2, for example, applies (fy, g3).
      if ((Boolean) ActivityAnimSettings.disableAnimations.getValue()) {
         ViewUtils5.overridePendingTransition(activity, 0, 0);
         return;
      }
      Pair<Integer, Integer> pair = getTransitionAnimsAlt(i);
      ViewUtils5.overridePendingTransition(activity, pair.getFirst().intValue(), pair.getSecond().intValue());
   }
}
