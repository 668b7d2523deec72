/*
 * Shared by GreaterOp, GreaterOrEqualOp, LessOp and LessOrEqualOp, which differ only in the asc
 * and strict flags they pass. The type of the right operand picks the branch: a UnixTimeValue
 * compares as a long, a FloatOperand as a double, and anything else fails.
 */
package app.ui;

/**
 * Shared numeric comparison backing the comparison operators.
 * Returns a Boolean, or a ResultFailure when the operands cannot be compared as numbers.
 */
public final class CompareOpEvaluator {

    /**
     * Traced from the code, asc=true gives TRUE when lhs is greater than rhs, and asc=false gives
     * TRUE when lhs is smaller; strict=true also gives TRUE for equal operands. For example, with
     * asc=true and strict=false, lhs 5 and rhs 3 give TRUE, while 3 and 3 give FALSE.
     */
    public static Object compare(boolean asc, boolean strict, ComparableOperand lhs, ComparableOperand rhs) {
        IllegalArgumentException failure;
        Object result;
        if (rhs instanceof UnixTimeValue) {
            // The left side is narrowed to a long, so a FloatOperand of 2.9 compares as equal to a
            // time value of 2.
            Long lhsLong = lhs.asLong();
            if (lhsLong != null) {
                long lhsValue = lhsLong;
                boolean outOfOrder = (asc ? (lhsValue <= ((UnixTimeValue) rhs).value) : (lhsValue >= ((UnixTimeValue) rhs).value));
                result = ((outOfOrder && (!strict || lhsValue != ((UnixTimeValue) rhs).value)) ? Boolean.FALSE : Boolean.TRUE);
                Result2.constructor_impl(result);
                return result;
            }
            // A left operand whose asLong returns null fails instead of being compared.
            failure = new IllegalArgumentException("Invalid param for CompareOp!");
            Object result2 = new ResultFailure(failure);
            Result2.constructor_impl(result2);
            return result2;
        } else if (rhs instanceof FloatOperand) {
            Double lhsDouble = lhs.asDouble();
            if (lhsDouble != null) {
                double lhsValue = lhsDouble;
                // Because the test is written as a negated > or <, a NaN on either side counts as
                // out of order and, being unequal to everything, always yields FALSE.
                boolean lessEqualOrGreater = (asc ? !(lhsValue > ((FloatOperand) rhs).value) : !(lhsValue < ((FloatOperand) rhs).value));
                result = ((lessEqualOrGreater && (!strict || lhsValue != ((FloatOperand) rhs).value)) ? Boolean.FALSE : Boolean.TRUE);
                Result2.constructor_impl(result);
                return result;
            }
            failure = new IllegalArgumentException("Invalid param for CompareOp!");
            Object result2 = new ResultFailure(failure);
            Result2.constructor_impl(result2);
            return result2;
        } else {
            // Any other right operand type, such as StringValue2, fails even when the left side is
            // numeric.
            failure = new IllegalArgumentException("CompareOp only support number type!");
            Object result2 = new ResultFailure(failure);
            Result2.constructor_impl(result2);
            return result2;
        }
    }
}
