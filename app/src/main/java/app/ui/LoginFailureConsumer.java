/*
 * Consumer for the error side of a login check. Inside trace begin and end markers, it forwards
 * the received error to the callback as the pair (false, error).
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginFailureConsumer<T> implements Consumer2 {
    public final Function2<Boolean, Throwable, Unit> callback;

    public LoginFailureConsumer(Function2<? super Boolean, ? super Throwable, Unit> callback) {
        this.callback = (Function2) callback;
    }

    public final void accept(Object error) {
        TraceLogger.begin("ExtraUtilsKt@787e.checkLogin$2");
        ((Function2) this.callback).invoke(false, error);
        TraceLogger.end("ExtraUtilsKt@787e.checkLogin$2");
    }
}
