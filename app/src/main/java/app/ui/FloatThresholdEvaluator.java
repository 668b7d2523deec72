/*
 * Float TypeEvaluator that blends start and end linearly with FloatEvaluator, then forces small
 * results to zero.
 */
package app.ui;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class FloatThresholdEvaluator implements TypeEvaluator {
   public final FloatEvaluator evaluator = new FloatEvaluator();

   @Override
   public final Object evaluate(float x, Object startValue, Object endValue) {
      Number start = (Number) startValue;
      Number end = (Number) endValue;
      // Any blend under 0.1, negatives included, becomes 0. For example, start 0, end 1 and
      // fraction 0.05 blend to 0.05, which is returned as 0.0.
      float value = this.evaluator.evaluate(x, start, end);
      // Values below the threshold snap to zero
      return value < 0.1F ? 0.0F : value;
   }
}
