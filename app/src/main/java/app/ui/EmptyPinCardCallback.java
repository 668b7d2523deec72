/*
 * A one-argument Kotlin function that ignores its argument and always returns Unit, for use as a
 * do-nothing callback.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyPinCardCallback extends Lambda implements Function1 {
    public EmptyPinCardCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
