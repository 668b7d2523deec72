/*
 * Kotlin one-argument function that casts its argument to Boolean, unboxes it, drops the value and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoolCallbackD extends Lambda implements Function1 {
    @Override
    public Object invoke(Object arg) {
        Boolean num = (Boolean) arg;
        num.booleanValue();
        return Unit.INSTANCE;
    }

    public BoolCallbackD() {
        super(1);
    }
}
