/*
 * A one-argument Kotlin function that ignores its argument and always returns the value fixed at
 * construction, even when that value is null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstantFunction extends Lambda implements Function1 {
    public final Object value;

    @Override
    public Object invoke(Object argument) {
        return this.value;
    }

    public ConstantFunction(Object value) {
        super(1);
        this.value = value;
    }
}
