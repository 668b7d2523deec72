/*
 * Kotlin one-argument function that reads its Number argument as an int, drops it and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntCallbackC extends Lambda implements Function1 {
    @Override
    public Object invoke(Object arg) {
        Number num = (Number) arg;
        num.intValue();
        return Unit.INSTANCE;
    }

    public IntCallbackC() {
        super(1);
    }
}
