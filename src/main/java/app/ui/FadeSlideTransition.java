/*
 * Swaps a content view into a container and moves a target view vertically with translationY, or
 * applies the end state directly when animation is off. show() empties the container, moves
 * content into it, then either posts a deferred step or resets listener and self at once.
 * animate() runs a 250 ms 0→1 animator whose update and end dispatchers receive the step, this
 * object and the target's measured height.
 */
package app.ui;

import lambda.DispatchingAnimatorListener;
import lambda.DispatchingRunnable;
import lambda.DispatchingUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class FadeSlideTransition implements EffectPanelListener, TransitionStep {
   public final View content;
   public final ViewGroup container;
   public final View target;
   /**
    * Defaults to an AnimatorListenerBase so calls on it need no null check; setListener replaces
    * it.
    */
   public TransitionCallback listener = new AnimatorListenerBase();
   /**
    * When false, show() and animate() start no animator and call the listener and this object
    * directly.
    */
   public boolean animated = true;

   public FadeSlideTransition(View content, View target, ViewGroup container) {
      this.container = container;
      this.content = content;
      this.target = target;
   }

   @Override
   public final void setListener(AnimatorListenerBase listener) {
      this.listener = listener;
   }

   @Override
   public final void show(TransitionStepAdapter step) {
      ViewUtils.removeAllChildren(this.container);
      // A view can have only one parent, so content is detached from its current one first;
      // addView would otherwise throw IllegalStateException.
      ViewGroup parent = (ViewGroup) this.content.getParent();
      if (parent != null) {
         ViewUtils.removeFromParent(this.content, parent);
      }

      this.container.addView(this.content);
      if (this.animated) {
         // Deferred through the container's message queue instead of running inline.
         HandlerHook.viewPost(this.container, new DispatchingRunnable(step, this, 25));
      } else {
         // The listener is handled before this object, here and in the non-animated branch of
         // animate().
         this.listener.reset();
         this.reset();
      }

   }

   @Override
   public final void setVisible() {
      ViewUtils.setVisibility(0, this.content);
      ViewUtils.setVisibility(0, this.target);
   }

   @Override
   public final void detach() {
      ViewGroup group = this.container;
      ViewUtils.removeFromParent(this.content, group);
   }

   @Override
   public final void reset() {
      ViewUtils.setTranslationY(this.target, 0.0F);
   }

   @Override
   public final void prepare() {
   }

   @Override
   public final void onProgress(float progress, int offset, int height) {
      // Goes from height at progress 0 to offset at 1, e.g. height 300, offset 0, progress 0.5
      // gives 150. The result is clamped at 0, so offset -50 at progress 1 gives -50, applied as
      // 0.
      float translation = height + (offset - height) * progress;
      if (translation < 0.0F) {
         translation = 0.0F;
      }

      ViewUtils.setTranslationY(this.target, translation);
   }

   @Override
   public final void onReverseProgress(float progress, int offset, int height) {
      // Runs from 0 at progress 0 to height - offset at 1, e.g. 300 with offset 0; unlike
      // onProgress there is no clamp.
      ViewUtils.setTranslationY(this.target, ((float)height - (float)offset) * progress);
   }

   @Override
   public final void animate(TransitionStepAdapter step) {
      this.listener.prepare();
      if (this.animated) {
         ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(250L);
         // Read once here, so a re-measure during the 250 ms run does not change the distance.
         int measuredHeight = this.target.getMeasuredHeight();
         animator.addUpdateListener(new DispatchingUpdateListener(measuredHeight, step, this, 2));
         animator.addListener(new DispatchingAnimatorListener(step, this, 4));
         animator.start();
      } else {
         this.listener.detach();
         this.detach();
      }

   }
}
