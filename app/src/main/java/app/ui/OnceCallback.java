/*
 * Pairs a callback with an invoked flag that starts false; the flag is an AtomicBoolean, so
 * threads can test and set it atomically.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnceCallback<T> {

    public final Function1<T, Unit> callback;
    public final AtomicBoolean invoked;

    public OnceCallback(Function1<? super T, Unit> callback) {
        this.callback = (Function1<T, Unit>) callback;
        this.invoked = new AtomicBoolean(false);
    }
}
