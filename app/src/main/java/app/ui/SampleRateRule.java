/*
 * Rule named "is_sample_rate" that returns true with a probability equal to the Float rate given
 * as the first argument.
 */
package app.ui;
import kotlin.random.Random;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class SampleRateRule extends NamedRule {

    public SampleRateRule() {
        super("is_sample_rate");
    }

    @Override
    public Object evaluate(List<?> args) {
        // A null list, or a first argument that is not a Float (a Double, for example), gives
        // false.
        Object value = args != null ? ListProtector.get(args, 0) : null;
        if (!(value instanceof Float)) {
            return false;
        }
        Float floatValue = (Float) value;
        if (floatValue == null) {
            return false;
        }

        // Rates of 1 or more always pass and rates of 0 or less never do. A rate of 0.25 passes
        // when a uniform draw in [0, 1) is at most 0.25, which is about one call in four.
        float rate = floatValue.floatValue();
        if (rate >= 1.0f) {
            return true;
        }
        if (rate <= 0.0f) {
            return false;
        }
        return Random.Default.nextDouble(0.0d, 1.0d) <= rate;
    }
}
