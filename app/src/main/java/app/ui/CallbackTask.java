/*
 * Runnable that invokes a Kotlin Function0 callback inside a TraceLogger section. A Throwable from
 * the callback is swallowed when ExceptionFilter.filter returns true, and rethrown otherwise.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackTask implements Runnable {
    public final Function0<Unit> callback;

    public CallbackTask(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        TraceLogger.begin("");
        try {
            callback.invoke();
        } catch (Throwable e) {
            if (!ExceptionFilter.filter(e)) {
                throw e;
            }
        }
        TraceLogger.end("");
    }
}
