/*
 * Binary operator that requires a StringValue2 right operand; the left operand may be of any type
 * and is passed through asString.
 */
package app.ui;

import kotlin.text.a0;

public final class ContainsOp implements TwoArgHandler {
    public static final ContainsOp INSTANCE = new ContainsOp();

    @Override
    public Object combine(ComparableOperand comparableOperand1, ComparableOperand comparableOperand2) {
        IllegalArgumentException failure;
        Object result;
        ComparableOperand lhs = comparableOperand1;
        ComparableOperand rhs = comparableOperand2;
        if (rhs instanceof StringValue2) {
            // Boxes the result of a0.LJJIIJZLJL applied to the left string and the right value,
            // with false as the third argument.
            result = Boolean.valueOf(a0.LJJIIJZLJL(lhs.asString(), ((StringValue2) rhs).value, false));
            Result2.constructor_impl(result);
        } else {
            // A right operand that is not a string is reported as a ResultFailure wrapping an
            // IllegalArgumentException, not thrown.
            failure = new IllegalArgumentException("ContainsOp only support string type!");
            result = new ResultFailure(failure);
            Result2.constructor_impl(result);
        }
        return result;
    }
}
