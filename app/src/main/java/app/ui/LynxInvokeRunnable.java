/*
 * Runnable adapter that invokes a stored zero-argument callback inside a trace section. A
 * throwable from the callback is rethrown unless ExceptionFilter reports it as ignorable, in which
 * case run ends normally.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LynxInvokeRunnable implements Runnable {
    public final Function0 callback;

    public LynxInvokeRunnable(Function0 callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("LynxSSRRuntime@978e.sam$java_lang_Runnable$0");
        try {
            this.callback.invoke();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LynxSSRRuntime@978e.sam$java_lang_Runnable$0");
    }
}
