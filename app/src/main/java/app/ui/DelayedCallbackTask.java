/*
 * Runnable that calls a three-argument Kotlin callback with the stored id, flag and value inside a
 * TraceLogger section. ExceptionFilter decides whether a thrown error escapes.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DelayedCallbackTask implements Runnable {
    public final Function3<Integer, Boolean, Integer, Unit> callback;
    public final int id;
    public final boolean flag;
    public final Integer value;

    public DelayedCallbackTask(Function3<Integer, Boolean, Integer, Unit> callback, int id, boolean flag) {
        this.callback = callback;
        this.id = id;
        this.flag = flag;
        // This is the only constructor, so value is always null and callback is invoked as (id,
        // flag, null).
        this.value = null;
    }

    @Override
    public final void run() {
        TraceLogger.begin("");
        try {
            callback.invoke(id, flag, value);
        } catch (Throwable e) {
            if (!ExceptionFilter.filter(e)) {
                throw e;
            }
        }
        TraceLogger.end("");
    }
}
