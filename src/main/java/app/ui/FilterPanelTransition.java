/*
 * Runs a 200 ms 0→1 animation for a single target view, registered with the animation tracker
 * under the tag "filter_panel_hide". show() only posts a deferred step on the target. animate()
 * notifies the optional listener, then starts the animator with update and end dispatchers that
 * receive this object, the step and the target's measured height.
 */
package app.ui;

import lambda.DispatchingAnimatorListener;
import lambda.DispatchingRunnable;
import lambda.DispatchingUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class FilterPanelTransition extends AnimatorListenerBase implements EffectPanelListener {
   public final long duration;
   public boolean enabled;
   /**
    * Has no default value, so animate() checks it for null before use.
    */
   public TransitionCallback listener;
   public final View target;

   public FilterPanelTransition(View target) {
      this.target = target;
      this.duration = 200L;
      this.enabled = true;
   }

   @Override
   public final void setListener(AnimatorListenerBase listener) {
      this.listener = listener;
   }

   @Override
   public final void show(TransitionStepAdapter step) {
      HandlerHook.viewPost(this.target, new DispatchingRunnable(this, step, 53));
   }

   @Override
   public final void animate(TransitionStepAdapter step) {
      TransitionCallback callback = this.listener;
      if (callback != null) {
         callback.prepare();
      }

      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(this.duration);
      AnimatorBinder.attachAnimationTracker(animator, "filter_panel_hide", false);
      // Captured once at start, so the whole animation uses this height.
      int measuredHeight = this.target.getMeasuredHeight();
      animator.addUpdateListener(new DispatchingUpdateListener(measuredHeight, this, step, 4));
      animator.addListener(new DispatchingAnimatorListener(this, step, 10));
      animator.start();
   }
}
