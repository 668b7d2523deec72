/*
 * Function0 that adds a stored float to the element field of a MovementScore each time it is
 * invoked. Both variants perform the same addition.
 */
package Y;

import X.MovementScore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FloatAddAction implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;
    public Object target;
    /**
     * Fixed at construction, so repeated invocations accumulate: element 1.5 with amount 2 becomes
     * 3.5, then 5.5.
     */
    public float amount;

    public FloatAddAction(float amount, MovementScore target, int variant) {
        this.variant = variant;
        this.target = target;
        this.amount = amount;
    }

    public static final Object applyIncrement(FloatAddAction floatAddAction) {
        MovementScore mutableFloatState = (MovementScore) floatAddAction.target;
        float floatValue = floatAddAction.amount;
        mutableFloatState.element += floatValue;
        return Unit.INSTANCE;
    }

    public static final Object applyOtherIncrement(FloatAddAction floatAddAction) {
        MovementScore mutableFloatState = (MovementScore) floatAddAction.target;
        float floatValue = floatAddAction.amount;
        mutableFloatState.element += floatValue;
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return applyIncrement(this);
            case 1:
                return applyOtherIncrement(this);
            default:
                // Variants other than 0 and 1 leave the target unchanged and return null.
                return null;
        }
    }
}
