/*
 * Back-press handler that forwards to one of six screen targets chosen by kind at construction and
 * returns whether the press was consumed.
 */
package app.ui;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.adaptation.saa.fragment.TikTokSAARootFragmentGroupScene;
import com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerPageScene;
import com.ss.android.ugc.gamora.editorpro.crop.VideoCropRootScene;

public class BackPressHandler16 implements BackPressHandler11 {
   /**
    * Kinds 0 to 5 expect, in order, a NavigationScene, the root fragment-group scene,
    * SocialMediaPickerPageScene, OrganizationListFragment, VideoCropRootScene and BaseScene3 as
    * target; a mismatch throws ClassCastException.
    */
   public final int kind;
   public Object target;

   public BackPressHandler16(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final boolean onBackPressed$0(BackPressHandler16 handler) {
      // Returns the navigation scene's own result for a null argument.
      return ((NavigationScene)handler.target).LLLLLL(null);
   }

   public static final boolean onBackPressed$1(BackPressHandler16 handler) {
      return ((TikTokSAARootFragmentGroupScene)handler.target).onBackPressed();
   }

   /**
    * The picker scene and the organization list give no result, so kinds 2 and 3 always report the
    * press as consumed.
    */
   public static final boolean onBackPressed$2(BackPressHandler16 handler) {
      ((SocialMediaPickerPageScene)handler.target).onBackPressed();
      return true;
   }

   public static final boolean onBackPressed$3(BackPressHandler16 handler) {
      ((OrganizationListFragment)handler.target).closePage();
      return true;
   }

   public static final boolean onBackPressed$4(BackPressHandler16 handler) {
      return ((VideoCropRootScene)handler.target).onBackPressed();
   }

   public static final boolean onBackPressed$5(BackPressHandler16 handler) {
      // Kinds 0, 1, 4 and 5 pass the target's own answer through.
      return ((BaseScene3)handler.target).onBackPressed();
   }

   @Override
   public final boolean onBackPressed() {
      switch (this.kind) {
         case 0:
            return onBackPressed$0(this);
         case 1:
            return onBackPressed$1(this);
         case 2:
            return onBackPressed$2(this);
         case 3:
            return onBackPressed$3(this);
         case 4:
            return onBackPressed$4(this);
         case 5:
            return onBackPressed$5(this);
         default:
            // An unknown kind leaves the press unhandled.
            return false;
      }
   }
}
