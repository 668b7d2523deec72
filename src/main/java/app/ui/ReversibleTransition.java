/*
 * Shows and hides a target view inside a container with a 200 ms eased slide plus fade, hiding a
 * placeholder view while the target shows and revealing it again when hiding starts. show() and
 * animate() each cancel the other's running animator before starting their own, and keep it in a
 * field for that purpose. This stops two animators from writing the target's translation and alpha
 * together during a quick show-hide. In both directions the listener is called before this object.
 */
package app.ui;

import lambda.DispatchingAnimatorListener;
import lambda.DispatchingUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ReversibleTransition implements EffectPanelListener, TransitionStep {
   public final ViewGroup container;
   /**
    * Kept only so show() can cancel a hide that is still running.
    */
   public ValueAnimator hideAnimator;
   public TransitionCallback listener = new AnimatorListenerBase();
   public final View placeholder;
   /**
    * Kept only so animate() can cancel a show that is still running.
    */
   public ValueAnimator showAnimator;
   public final View target;

   public ReversibleTransition(View placeholder, View target, ViewGroup container) {
      this.container = container;
      this.placeholder = placeholder;
      this.target = target;
   }

   @Override
   public final void setListener(AnimatorListenerBase listener) {
      this.listener = listener;
   }

   @Override
   public final void show(TransitionStepAdapter step) {
      ValueAnimator running = this.hideAnimator;
      if (running != null && running.isStarted()) {
         running.cancel();
      }

      // Starts fully transparent so the target is not drawn opaque before the first update.
      ViewUtils.setAlpha(this.target, 0.0F);
      // A view can have only one parent, so the target is detached first; addView would otherwise
      // throw.
      if (this.target.getParent() != null) {
         ViewGroup parent = (ViewGroup) this.target.getParent();
         ViewUtils.removeFromParent(this.target, parent);
      }

      this.container.addView(this.target);
      this.listener.setVisible();
      this.setVisible();
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(200L);
      animator.setInterpolator(new EaseInterpolator());
      int measuredHeight = this.target.getMeasuredHeight();
      animator.addUpdateListener(new DispatchingUpdateListener(measuredHeight, step, this, 0));
      animator.addListener(new DispatchingAnimatorListener(step, this, 1));
      animator.start();
      this.showAnimator = animator;
   }

   @Override
   public final void setVisible() {
      // 4 is View.INVISIBLE, so the placeholder keeps its layout space but is not drawn; 0 is
      // View.VISIBLE.
      ViewUtils.setVisibility(4, this.placeholder);
      ViewUtils.setVisibility(0, this.target);
   }

   @Override
   public final void detach() {
      ViewGroup group = this.container;
      ViewUtils.removeFromParent(this.target, group);
   }

   @Override
   public final void reset() {
   }

   @Override
   public final void prepare() {
      ViewUtils.setVisibility(0, this.placeholder);
   }

   @Override
   public final void onProgress(float progress, int offset, int height) {
      // Translation goes from height to offset while alpha rises with progress, e.g. height 200,
      // offset 0, progress 0.25 gives 150 and alpha 0.25.
      ViewUtils.setTranslationY(this.target, height + (offset - height) * progress);
      ViewUtils.setAlpha(this.target, progress);
   }

   @Override
   public final void onReverseProgress(float progress, int offset, int height) {
      // Mirror of onProgress: translation grows from 0 to height - offset while alpha falls from 1
      // to 0.
      ViewUtils.setTranslationY(this.target, (height - offset) * progress);
      ViewUtils.setAlpha(this.target, 1.0F - progress);
   }

   @Override
   public final void animate(TransitionStepAdapter step) {
      ValueAnimator running = this.showAnimator;
      if (running != null && running.isStarted()) {
         running.cancel();
      }

      this.listener.prepare();
      this.prepare();
      // The step is prepared after both the listener and this object.
      step.prepare();
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(200L);
      animator.setInterpolator(new EaseInterpolator());
      int measuredHeight = this.target.getMeasuredHeight();
      animator.addUpdateListener(new DispatchingUpdateListener(measuredHeight, step, this, 1));
      animator.addListener(new DispatchingAnimatorListener(step, this, 2));
      animator.start();
      this.hideAnimator = animator;
   }
}
