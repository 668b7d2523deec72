/*
 * Zero-argument function that does nothing and returns Unit. It holds no state, so the single
 * shared INSTANCE serves every use.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReturnUnitFunction extends LambdaImpl implements Function0 {
    public static final ReturnUnitFunction INSTANCE = new ReturnUnitFunction();

    public ReturnUnitFunction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
