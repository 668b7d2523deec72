/*
 * Wraps a three-argument error callback and its arguments into a no-argument function, so the call
 * can be handed off and run later with the code, exception and message captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class DelayedErrorCallback extends Lambda implements Function0 {
    public final Function3<Integer, Exception, String, Unit> callback;
    public final int code;
    public final Exception exception;
    public final String message;

    public DelayedErrorCallback(Function3<? super Integer, ? super Exception, ? super String, Unit> threeArgCallback, int code, Exception exception, String message) {
        super(0);
        this.callback = (Function3<Integer, Exception, String, Unit>) threeArgCallback;
        this.code = code;
        this.exception = exception;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        Function3<Integer, Exception, String, Unit> target = this.callback;
        // A null callback makes invoke a no-op that still returns Unit, so callers need no
        // separate null check.
        if (target != null) {
            target.invoke(this.code, this.exception, this.message);
        }
        return Unit.INSTANCE;
    }
}
