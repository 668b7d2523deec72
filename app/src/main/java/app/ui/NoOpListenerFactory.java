/*
 * One-argument function that ignores its argument and returns a new NoOpListener on every call.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NoOpListenerFactory extends Lambda implements Function1 {
    public NoOpListenerFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return new NoOpListener();
    }
}
