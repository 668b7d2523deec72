/*
 * Dispatches Animator callbacks to static handlers picked by the type fixed at construction, with
 * target and arg holding the objects each handler casts to its expected classes. End covers most
 * types; start reacts only to types 0, 6 and 7, cancel only to 7 and repeat only to 9, and
 * everything else falls back to the adapter. Many handlers call begin or finish on a
 * TransitionStep held by the target and then on an optional extra step in arg. Others chain an
 * AnimatorSet, drive a StateDriver through start, complete and cancel, track active animators,
 * restore full alpha, jump a guide animation to its last frame before hiding it, or restart a
 * progress scene on each repeat.
 */
package Y;

import X.AlphaController;
import X.AlphaHolder;
import X.AnimationSetup;
import X.FadeSlideTransition;
import X.FilterPanelTransition;
import X.HintGuide;
import X.ImageProgressScene;
import X.InsetsAnimator;
import X.Logger;
import X.LottieGuide;
import X.ParamMap;
import X.ReversibleTransition;
import X.SlideInTransition;
import X.StateChangeListener;
import X.StateDriver;
import X.StringBuilderUtils;
import X.TaggedTransition;
import X.TimedFadeTransition;
import X.TransitionBase;
import X.TransitionHolder;
import X.TransitionStep;
import X._154m;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

// Shared listener; the type selects which target/arg pair and callbacks are used.
public class TypedAnimatorListener2 extends AnimatorListenerAdapter {
   /**
    * Type 7 is the only type wired to start, end and cancel; type 9 acts only on repeat.
    */
   public final int type;
   /**
    * Its class depends on the handler, from a TransitionHolder or StateDriver to the animation
    * view for types 3 and 15 and the ValueAnimator logged for type 9.
    */
   public Object target;
   /**
    * Often an optional extra TransitionStep; otherwise the AnimatorSet for 0, the transition whose
    * listener is driven for 1, 2, 4 and 5, or the view for 8 and 12.
    */
   public Object arg;

   /**
    * No type check is done; a target or arg of the wrong class fails only when its handler casts
    * it.
    */
   public TypedAnimatorListener2(Object t, Object a, int type) {
      this.type = type;
      this.target = t;
      this.arg = a;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // Type 9 has no case here, so its end goes to the adapter.
      switch(this.type) {
         case 0:
            onEndStartSet(this, animation);
            break;
         case 1:
            onEndReversibleShow(this, animation);
            break;
         case 2:
            onEndReversibleHide(this, animation);
            break;
         case 3:
            onEndHideGuide(this, animation);
            break;
         case 4:
            onEndFadeSlideHide(this, animation);
            break;
         case 5:
            onEndSlideInHide(this, animation);
            break;
         case 6:
            onEndRemoveAnimator(this, animation);
            break;
         case 7:
            onEndStateDriverComplete(this, animation);
            break;
         case 8:
            onEndAlphaHolder(this, animation);
            break;
         case 10:
            onEndFilterPanelFinish(this, animation);
            break;
         case 11:
            onEndFilterPanelBegin(this, animation);
            break;
         case 12:
            onEndAlphaApply(this, animation);
            break;
         case 13:
            onEndTimedFadeFinish(this, animation);
            break;
         case 14:
            onEndTimedFadeBegin(this, animation);
            break;
         case 15:
            onEndHintGuideFrame(this, animation);
            break;
         case 16:
            onEndTaggedTransition(this, animation);
            break;
         case 17:
            onEndTaggedTransitionBegin(this, animation);
            break;
         default:
            super.onAnimationEnd(animation);
      }

   }

   @Override
   public final void onAnimationStart(Animator animation) {
      // Types other than 0, 6 and 7 do all their work at end.
      switch(this.type) {
         case 0:
            onStartTransitionHolder(this, animation);
            break;
         case 6:
            onStartAddAnimator(this, animation);
            break;
         case 7:
            onStartStateDriverStart(this, animation);
            break;
         default:
            super.onAnimationStart(animation);
      }

   }

   @Override
   public final void onAnimationCancel(Animator animation) {
      // 7 minus type is 0 only for type 7, so cancellation reaches StateDriver.cancel and nothing
      // else.
      switch(7 - this.type) {
         case 0:
            onCancelStateDriver(this, animation);
            break;
         default:
            super.onAnimationCancel(animation);
      }

   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
      // Likewise, 9 minus type is 0 only for type 9.
      switch(9 - this.type) {
         case 0:
            onRepeatDebugProgress(this, animation);
            break;
         default:
            super.onAnimationRepeat(animation);
      }

   }

   /**
    * State 0 is reported when the first animation starts and onEndStartSet reports 1 when it ends;
    * a null stateListener skips the report.
    */
   public static final void onStartTransitionHolder(TypedAnimatorListener2 listener, Animator animation) {
      StateChangeListener stateListener = ((TransitionHolder)listener.target).stateListener;
      if (stateListener != null) {
         stateListener.onStateChange(0);
      }

   }

   /**
    * start() is called on the follow-up AnimatorSet in arg before state 1 is reported.
    */
   public static final void onEndStartSet(TypedAnimatorListener2 listener, Animator animation) {
      ((AnimatorSet)listener.arg).start();
      StateChangeListener stateListener = ((TransitionHolder)listener.target).stateListener;
      if (stateListener != null) {
         stateListener.onStateChange(1);
      }

   }

   /**
    * Type 7 maps start, end and cancel one-to-one onto the driver's start, complete and cancel.
    */
   public static final void onStartStateDriverStart(TypedAnimatorListener2 listener, Animator animation) {
      ((StateDriver)listener.target).start();
   }

   public static final void onEndStateDriverComplete(TypedAnimatorListener2 listener, Animator animation) {
      ((StateDriver)listener.target).complete();
   }

   public static final void onCancelStateDriver(TypedAnimatorListener2 listener, Animator animation) {
      ((StateDriver)listener.target).cancel();
   }

   /**
    * The transition's own listener begins before the step held in target.
    */
   public static final void onEndReversibleShow(TypedAnimatorListener2 listener, Animator animation) {
      listener.superOnAnimationEnd(animation);
      ((ReversibleTransition)listener.arg).listener.begin();
      ((TransitionStep)listener.target).begin();
   }

   /**
    * Finish order is the transition's listener, markFinished on the transition, then the target
    * step; onEndFadeSlideHide and onEndSlideInHide repeat this order for their transition classes.
    */
   public static final void onEndReversibleHide(TypedAnimatorListener2 listener, Animator animation) {
      ((ReversibleTransition)listener.arg).listener.finish();
      ((ReversibleTransition)listener.arg).markFinished();
      ((TransitionStep)listener.target).finish();
   }

   public static final void onEndFadeSlideHide(TypedAnimatorListener2 listener, Animator animation) {
      ((FadeSlideTransition)listener.arg).listener.finish();
      ((FadeSlideTransition)listener.arg).markFinished();
      ((TransitionStep)listener.target).finish();
   }

   public static final void onEndSlideInHide(TypedAnimatorListener2 listener, Animator animation) {
      ((SlideInTransition)listener.arg).listener.finish();
      ((SlideInTransition)listener.arg).markFinished();
      ((TransitionStep)listener.target).finish();
   }

   /**
    * Both steps are optional; the panel's own step finishes first, then the extra step in arg.
    */
   public static final void onEndFilterPanelFinish(TypedAnimatorListener2 listener, Animator animation) {
      TransitionStep step = ((FilterPanelTransition)listener.target).panelStep;
      if (step != null) {
         step.finish();
      }

      step = (TransitionStep)listener.arg;
      if (step != null) {
         step.finish();
      }

   }

   /**
    * Begin counterpart of onEndFilterPanelFinish, with the same order and null checks.
    */
   public static final void onEndFilterPanelBegin(TypedAnimatorListener2 listener, Animator animation) {
      TransitionStep step = ((FilterPanelTransition)listener.target).panelStep;
      if (step != null) {
         step.begin();
      }

      step = (TransitionStep)listener.arg;
      if (step != null) {
         step.begin();
      }

   }

   /**
    * The maximum frame is truncated to int, so the view rests on its final whole frame before the
    * guide is dismissed with true.
    */
   public static final void onEndHideGuide(TypedAnimatorListener2 listener, Animator animation) {
      _154m animationView = (_154m)listener.target;
      animationView.setFrame((int)animationView.getMaxFrame());
      ((LottieGuide)listener.arg).dismiss(true);
   }

   /**
    * Fades the holder's controller to full opacity, then passes the view and holder to
    * AnimationSetup.applyHolder.
    */
   public static final void onEndAlphaHolder(TypedAnimatorListener2 listener, Animator animation) {
      ((AlphaHolder)listener.target).controller.fadeTo(1.0F);
      AnimationSetup.applyHolder((View)listener.arg, (AlphaHolder)listener.target);
   }

   /**
    * Alpha is set to 1.0 on the controller before InsetsAnimator.applyTo uses it with the view.
    */
   public static final void onEndAlphaApply(TypedAnimatorListener2 listener, Animator animation) {
      ((AlphaController)listener.target).setAlpha(1.0F);
      InsetsAnimator.applyTo((View)listener.arg, (AlphaController)listener.target);
   }

   /**
    * The transition's listener may be null; it finishes before the optional step in arg.
    */
   public static final void onEndTimedFadeFinish(TypedAnimatorListener2 listener, Animator animation) {
      TransitionStep step = ((TimedFadeTransition)listener.target).listener;
      if (step != null) {
         step.finish();
      }

      step = (TransitionStep)listener.arg;
      if (step != null) {
         step.finish();
      }

   }

   /**
    * Begin counterpart of onEndTimedFadeFinish, in the same order.
    */
   public static final void onEndTimedFadeBegin(TypedAnimatorListener2 listener, Animator animation) {
      TransitionStep step = ((TimedFadeTransition)listener.target).listener;
      if (step != null) {
         step.begin();
      }

      step = (TransitionStep)listener.arg;
      if (step != null) {
         step.begin();
      }

   }

   /**
    * Same final-frame jump as onEndHideGuide, after which the guide's hideRunnable is run
    * directly.
    */
   public static final void onEndHintGuideFrame(TypedAnimatorListener2 listener, Animator animation) {
      _154m animationView = (_154m)listener.target;
      animationView.setFrame((int)animationView.getMaxFrame());
      ((HintGuide)listener.arg).hideRunnable.run();
   }

   public static final void onEndTaggedTransition(TypedAnimatorListener2 listener, Animator animation) {
      // Skip when the anchor has already left the window.
      if (!((TaggedTransition)listener.target).anchorView.isAttachedToWindow()) {
         return;
      }

      // When the anchor is attached, the transition's own step finishes first.
      TransitionStep step = ((TaggedTransition)listener.target).listener;
      if (step != null) {
         step.finish();
      }

      TaggedTransition transition = (TaggedTransition)listener.target;
      // A TypedRunnable for the transition, built with 188, is handed to HandlerHook.viewPost with
      // the container between the two finish calls.
      HandlerHook.viewPost(transition.container, new TypedRunnable(transition, 188));
      step = (TransitionStep)listener.arg;
      if (step != null) {
         step.finish();
      }

   }

   public static final void onEndTaggedTransitionBegin(TypedAnimatorListener2 listener, Animator animation) {
      // Unlike onEndTaggedTransition, the base end runs even when the anchor is detached, because
      // it precedes the check.
      listener.superOnAnimationEnd(animation);
      // Skip when the anchor has already left the window.
      if (!((TaggedTransition)listener.target).anchorView.isAttachedToWindow()) {
         return;
      }

      TransitionStep step = ((TaggedTransition)listener.target).listener;
      if (step != null) {
         step.begin();
      }

      step = (TransitionStep)listener.arg;
      if (step != null) {
         step.begin();
      }

   }

   /**
    * Adds the animation passed in, not an object stored in the listener, to the transition's
    * activeAnimators; onEndRemoveAnimator removes it at end.
    */
   public static final void onStartAddAnimator(TypedAnimatorListener2 listener, Animator animation) {
      ((TransitionBase)listener.arg).activeAnimators.add(animation);
   }

   /**
    * Removes the finished animation from the ParamMap in target and from activeAnimators, undoing
    * the add made at start.
    */
   public static final void onEndRemoveAnimator(TypedAnimatorListener2 listener, Animator animation) {
      ((ParamMap)listener.target).remove(animation);
      ((TransitionBase)listener.arg).activeAnimators.remove(animation);
   }

   /**
    * On each repeat the target's running state is logged, then the scene's progress is stopped and
    * started again, so progress restarts with every cycle.
    */
   public static final void onRepeatDebugProgress(TypedAnimatorListener2 listener, Animator animation) {
      listener.superOnAnimationRepeat(animation);
      // StringBuilderUtils.obtain supplies the builder and release gives back the text that
      // Logger.debug receives.
      Logger.debug(StringBuilderUtils.release(StringBuilderUtils.obtain().append("receive onAnimationRepeat: ")
              .append(((ValueAnimator)listener.target).isRunning()).append(' ')));
      ((ImageProgressScene)listener.arg).stopProgress();
      ((ImageProgressScene)listener.arg).startProgress();
   }

   /**
    * Static handlers cannot call super, so these bridges give them the adapter's base end and
    * repeat methods.
    */
   private void superOnAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
   }

   private void superOnAnimationRepeat(Animator animation) {
      super.onAnimationRepeat(animation);
   }
}
