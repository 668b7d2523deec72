/*
 * Three-argument function that ignores its inputs and always returns Unit; super(3) declares arity
 * three.
 */
package app.ui;

import kotlin.Unit;

public final class NoOpTripleFunction extends LambdaBase implements SuspendFunction3 {
    public static final int INSTANCE = 0;

    static {
        new NoOpTripleFunction();
    }

    public NoOpTripleFunction() {
        super(3);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}
