/*
 * Float TypeEvaluator that first reshapes the animation fraction through BezierCurve(0.36, 0.34,
 * 0.82, 0.95). It then blends start and end linearly with FloatEvaluator using the reshaped
 * fraction.
 */
package app.ui;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class EaseOutEvaluator implements TypeEvaluator {
   public final BezierCurve curve = new BezierCurve(0.36D, 0.34D, 0.82D, 0.95D);
   public final FloatEvaluator evaluator = new FloatEvaluator();

   @Override
   public final Object evaluate(float x, Object startValue, Object endValue) {
      Number start = (Number) startValue;
      Number end = (Number) endValue;
      return this.evaluator.evaluate(this.curve.getInterpolation(x), start, end);
   }
}
