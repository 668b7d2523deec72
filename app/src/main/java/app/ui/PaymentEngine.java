package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A process engine that turns an input into an output.
 */
public interface PaymentEngine<IN, OUT, ERR> {
    /**
     * The type parameters are not enforced, because execute takes and returns Object.
     */
    Object execute(Object input, ContinuationImpl continuation);
}
