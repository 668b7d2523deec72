/*
 * A one-argument Kotlin function that ignores its input and always returns the boxed integer 1.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ConstantOne extends Lambda implements Function1 {

    public ConstantOne() {
        super(1);
    }

    @Override
    public final Object invoke(Object data) {
        return Integer.valueOf(1);
    }
}
