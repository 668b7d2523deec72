/*
 * Passes animation start and end events on to the animation manager. After each event it detaches
 * the manager's container view from its parent and releases the lazily created controller.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.common.animation.AnimationManagerImpl;

public final class AnimationCallbackImpl implements AnimationCallback5 {
   public final AnimationManagerImpl animationManager;

   public AnimationCallbackImpl(AnimationManagerImpl animationManager) {
      this.animationManager = animationManager;
   }

   @Override
   public final void onAnimationStart(InteractAnimation animation) {
      animationManager.onAnimationStart(animation);
      // A null container skips the detach, but the release below still runs.
      View containerView = animationManager.getContainerView();
      if (containerView != null)
         MultiGuestUtilKt.removeFromParent(containerView);

      // Reading the lazy value creates the controller if it does not exist yet, so release always
      // has an instance to act on.
      AnimationController2 controller2 =
              (AnimationController2) animationManager.controllerLazy.getValue();
      controller2.release();
   }

   @Override
   public final void onAnimationEnd(InteractAnimation animation, int errorCode) {
      // The manager is told about the end before the view is detached and the controller is
      // released.
      animationManager.onAnimationEnd(animation, errorCode);
      View containerView = animationManager.getContainerView();
      if (containerView != null)
         MultiGuestUtilKt.removeFromParent(containerView);

      AnimationController2 controller2 =
              (AnimationController2) animationManager.controllerLazy.getValue();
      controller2.release();
   }
}
