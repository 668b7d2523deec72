/*
 * Full-screen, non-cancellable loading dialog whose image view plays an animation resource while
 * shown. onCreate inflates the layout, stores the image view and gives the window full size with a
 * transparent background. show routes through the hook tracker and then starts the animation, and
 * dismiss clears it. Back presses and outside touches are both ignored.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

public final class LoadingAnimationDialog extends BaseDialog3 {
   public ImageView loadingView;

   /**
    * Passing true starts the animation resource, and passing false clears any running animation.
    * Both do nothing while loadingView is null, which is the case before onCreate.
    */
   public final void animateLoading(boolean isStart) {
      if (isStart) {
         View loadingV = this.loadingView;
         if (loadingV != null) {
            Context context = loadingV.getContext();
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.gk);
            loadingV.startAnimation(anim);
            return;
         }
         return;
      }
      View loadingV = this.loadingView;
      if (loadingV != null) {
         loadingV.clearAnimation();
      }
   }

   @Override
   public final void dismiss() {
      super.dismiss();
      // Runs after the superclass dismiss, so the animation is cleared once the dialog is gone.
      this.animateLoading(false);
   }

   /**
    * An empty override that does not call super, so the back key neither cancels nor dismisses
    * this dialog.
    */
   @Override
   public final void onBackPressed() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dcw);
      this.loadingView = (ImageView) this.findViewById(R.id.l7s);
      Window w = this.getWindow();
      WindowManager.LayoutParams attrs = w.getAttributes();
      // -1 is MATCH_PARENT in both dimensions, making the dialog cover the screen.
      attrs.width = -1;
      attrs.height = -1;
      w.setAttributes(attrs);
      RoundRectShape shape = new RoundRectShape(null, null, null);
      ShapeDrawable drawable = new ShapeDrawable(shape);
      // Color 0 is fully transparent, so only the layout's own content shows.
      drawable.getPaint().setColor(0);
      w.setBackgroundDrawable(drawable);
      this.setCanceledOnTouchOutside(false);
   }

   @Override
   public final void show() {
      // The hook tracker may intercept the show call before it reaches the dialog
      ExtraInfo9 hookInfo = new ExtraInfo9(false, "()V", new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhmcbMncIUB/z3xLylBinDaEZh22WKeEPKWUT8FPTMRPvyZp6v8JqpmQ==", (String) null));
      ApiHookTracker tracker = new ApiHookTracker();
      Object[] args = new Object[0];
      // An intercepted call skips super.show, and the post hook receives false; otherwise it
      // receives true.
      if (tracker.runPreInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", this, args, "void", hookInfo).intercepted) {
         tracker.runPostInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", (Object)null, args, this, hookInfo, false);
      } else {
         super.show();
         tracker.runPostInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", (Object)null, args, this, hookInfo, true);
      }

      // The animation starts after either branch, including when the show was intercepted.
      this.animateLoading(true);
   }

   public LoadingAnimationDialog(ActivityHost2 context) {
      super(context, R.style.kb);
   }
}
