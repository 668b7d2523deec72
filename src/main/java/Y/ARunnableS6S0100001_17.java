/*
 * Runnables that hold one object and one float. Type 0 applies a pinch scale to a
 * LandScapePinchGestureListener, then either slides the view back horizontally or asks the gesture
 * callback to animate to its scale target. Type 1 passes the float to a Function1. Both run under
 * a trace section with the shared exception filter.
 */
package Y;

import X.ExceptionFilter;
import X.LandScapePinchGestureListener;
import X.TraceSection;

import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import kotlin.jvm.functions.Function1;

public class ARunnableS6S0100001_17 implements Runnable {
   public final int $t;
   public Object l0;
   public float f1;

   /**
    * The float comes first in the parameter list and is stored in f1, while the target goes to l0.
    */
   public ARunnableS6S0100001_17(float value, Object target, int type) {
      this.$t = type;
      this.l0 = target;
      this.f1 = value;
   }

   public static final void run$0(ARunnableS6S0100001_17 task) {
      TraceSection.begin("LandScapePinchGestureListener@5ea8.transformToFullScreen$1");

      try {
         task.applyPinchTransform();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("LandScapePinchGestureListener@5ea8.transformToFullScreen$1");
   }

   /**
    * Type 1 boxes f1 to a Float when passing it to invoke.
    */
   public static final void run$1(ARunnableS6S0100001_17 task) {
      TraceSection.begin("LetsDanceMainSpotBizViewElement@4462.startCountdownLottieAt$3");

      try {
         ((Function1)task.l0).invoke(task.f1);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("LetsDanceMainSpotBizViewElement@4462.startCountdownLottieAt$3");
   }

   /**
    * Sets the scale and calls updateBounds before any getBounds() read below, so the edge checks
    * use bounds computed after the new scale.
    */
   public final void applyPinchTransform() {
      ((LandScapePinchGestureListener)this.l0).setCurrentScale(this.f1);
      LandScapePinchGestureListener landScapePinchGestureListener = (LandScapePinchGestureListener)this.l0;
      landScapePinchGestureListener.updateBounds();
      // With no view, nothing is translated, and control goes straight to animateTo.
      if (landScapePinchGestureListener.view != null) {
         float leftBound = landScapePinchGestureListener.leftBound;
         float currentLeft = landScapePinchGestureListener.getBounds()[0];
         // Slide back only when both edges are off their bounds by more than 1.0
         if (!(leftBound - 1.0F <= currentLeft) || !(currentLeft <= leftBound + 1.0F)) {
            float rightBound = landScapePinchGestureListener.rightBound;
            float currentRight = landScapePinchGestureListener.getBounds()[1];
            // Example: leftBound 0 with a left edge of -30, and rightBound 1080 with a right edge
            // of 1050. Both edges miss by more than 1.0, so offset is 0 - (-30) = 30. If either
            // edge is within 1.0, such as a left edge of 0.5, control falls through to animateTo
            // instead.
            if (!(rightBound - 1.0F <= currentRight) || !(currentRight <= rightBound + 1.0F)) {
               // translationX sets the absolute translation to offset; it does not add to the
               // current translation.
               float offset = landScapePinchGestureListener.leftBound - landScapePinchGestureListener.getBounds()[0];
               ViewPropertyAnimator animator = landScapePinchGestureListener.view.animate();
               if (animator != null) {
                  animator = animator.translationX(offset);
                  if (animator != null) {
                     animator = animator.setInterpolator(new DecelerateInterpolator());
                     if (animator != null) {
                        // The end action is another runnable built on the listener with type code
                        // 146.
                        animator = animator.withEndAction(new ARunnableS102S0100000_17(landScapePinchGestureListener, 146));
                        if (animator != null) {
                           // Once the slide starts, the method returns, so animateTo is skipped on
                           // this path. The same holds if any builder step returns null, in which
                           // case neither the slide nor animateTo happens.
                           animator.start();
                           return;
                        }
                     }

                     return;
                  }
               }

               return;
            }
         }
      }

      // Control reaches this line when there is no view or when at least one edge is within 1.0 of
      // its bound.
      landScapePinchGestureListener.gestureCallback.animateTo(landScapePinchGestureListener.scaleTarget, 1, false);
   }

   @Override
   public final void run() {
      // Values other than 0 and 1 run nothing.
      switch (this.$t) {
         case 0:
            run$0(this);
            break;
         case 1:
            run$1(this);
      }
   }

   @Override
   public String toString() {
      return this.$t + "_" + super.toString();
   }
}
