/*
 * Base for numeric rules: the configured string is parsed as a long and compared with the shared
 * NumericThreshold.value using one of six comparison operators.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.List;

public abstract class NumericRule extends AllowListChecker {
    @Override
    public final List<RuleOperator> getOperators() {
        return ListUtils.listOf(new RuleOperator[]{RuleOperator.EQUAL, RuleOperator.NOT_EQUAL, RuleOperator.GREATER_THAN, RuleOperator.GREATER_THAN_OR_EQUAL, RuleOperator.LESS_THAN, RuleOperator.LESS_THAN_OR_EQUAL});
    }

    @Override
    public final boolean matches(RuleOperator operator, String str) {
        // z starts false. Each case returns it unchanged when its comparison fails, and breaks out
        // to z = true when the comparison succeeds.
        boolean z = false;
        try {
            long parseLong = CastLongProtector.parseLong(str);
            // The threshold is the left operand: GREATER_THAN with a threshold of 5 and "3" gives
            // 5 > 3, true, while "7" gives false.
            switch (operator) {
                case EQUAL:
                    if (NumericThreshold.value == parseLong) {
                        break;
                    }
                    return z;
                case NOT_EQUAL:
                    if (NumericThreshold.value != parseLong) {
                        break;
                    }
                    return z;
                case GREATER_THAN:
                    if (NumericThreshold.value > parseLong) {
                        break;
                    }
                    return z;
                case GREATER_THAN_OR_EQUAL:
                    if (NumericThreshold.value >= parseLong) {
                        break;
                    }
                    return z;
                case LESS_THAN:
                    if (NumericThreshold.value < parseLong) {
                        break;
                    }
                    return z;
                case LESS_THAN_OR_EQUAL:
                    if (NumericThreshold.value <= parseLong) {
                        break;
                    }
                    return z;
                // Operators outside the six give false. A null operator makes the switch throw,
                // and the catch turns that into false as well.
                default:
                    return false;
            }
            z = true;
        } catch (Throwable unused) {
        }
        // Anything thrown while parsing or comparing is caught and leaves z false, so a
        // non-numeric string never matches.
        return z;
    }
}
