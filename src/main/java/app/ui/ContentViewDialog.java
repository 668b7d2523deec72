/*
 * Full-screen dialog with a transparent window background that ties one content view's visibility
 * to its own show and dismiss. onCreate inflates the layout and captures the view. show routes the
 * platform call through an ApiHookTracker and then makes the view visible, and dismiss hides it
 * again. Touches outside the dialog do not cancel it.
 */
package app.ui;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ss.android.ugc.tiktok.lite.R;

public final class ContentViewDialog extends BaseDialog3 {
   public View contentView;

   @Override
   public final void dismiss() {
      super.dismiss();
      View view = this.contentView;
      if (view != null) {
         // 8 is View.GONE. It is applied after the superclass dismiss, and skipped while
         // contentView is still null before onCreate.
         ViewUtils5.setVisibility(8, view);
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dcy);
      this.contentView = this.findViewById(R.id.n40);
      Window activityWindow = this.getWindow();
      if (activityWindow != null) {
         WindowManager.LayoutParams attrs = activityWindow.getAttributes();
         // -1 is MATCH_PARENT, so the window fills the screen in both directions.
         attrs.width = -1;
         attrs.height = -1;
         activityWindow.setAttributes(attrs);
         // A RoundRectShape with null radii draws a plain rectangle. Painting it with color 0
         // makes the window background fully transparent.
         ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(null, null, null));
         drawable.getPaint().setColor(0);
         activityWindow.setBackgroundDrawable(drawable);
      }

      this.setCanceledOnTouchOutside(false);
   }

   @Override
   public final void show() {
      // The hook tracker may intercept the show call before it reaches the dialog
      ExtraInfo9 hookInfo = new ExtraInfo9(false, "()V", new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8apzF2SAT85rrg3SYhCtcVgsbbhM7rH438oTPGqgbUGu07RlreedPf/sUeehRz4dmj5n+9yRDLtfLhn2/22FTIw==", (String)null));
      ApiHookTracker tracker = new ApiHookTracker();
      Object[] args = new Object[0];
      // If the tracker reports the call as intercepted, super.show is skipped and the post hook
      // receives false. Otherwise the dialog is shown and the post hook receives true.
      if (tracker.runPreInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", this, args, "void", hookInfo).intercepted) {
         tracker.runPostInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", (Object)null, args, this, hookInfo, false);
      } else {
         super.show();
         tracker.runPostInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", (Object)null, args, this, hookInfo, true);
      }

      View view = this.contentView;
      if (view != null) {
         // 0 is View.VISIBLE. This runs even when the show was intercepted.
         ViewUtils5.setVisibility(0, view);
      }

   }

   public ContentViewDialog(HostActivity context) {
      super(context, R.style.kb);
   }
}
