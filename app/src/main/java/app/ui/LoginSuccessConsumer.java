/*
 * Consumer for the success side of a login check. It ignores the emitted value and calls the
 * callback with (true, null), so no throwable comes with a success.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginSuccessConsumer<T> implements Consumer2 {
    public final Function2<Boolean, Throwable, Unit> callback;

    public LoginSuccessConsumer(Function2<? super Boolean, ? super Throwable, Unit> callback) {
        this.callback = (Function2) callback;
    }

    public final void accept(Object result) {
        TraceLogger.begin("ExtraUtilsKt@787e.checkLogin$1");
        this.callback.invoke(true, null);
        TraceLogger.end("ExtraUtilsKt@787e.checkLogin$1");
    }
}
