package app.ui;

import X._03Yr;

/**
 * A process engine that turns an input into an output.
 */
public interface PaymentEngine<IN, OUT, ERR> {
    /**
     * The type parameters are not enforced, because execute takes and returns Object.
     */
    Object execute(Object input, _03Yr continuation);
}
