/*
 * Adapts a Kotlin Function0 to Runnable and runs it between trace begin and end markers.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable5 implements Runnable {
    public final Function0 function;

    @Override
    public final void run() {
        TraceLogger.begin("RustLiveStreamer@4533.sam$java_lang_Runnable$0");
        try {
            function.invoke();
        } catch (Throwable t) {
            // Errors that ExceptionFilter deems recoverable are swallowed; others are rethrown,
            // and the trace end call is then skipped.
            if (!ExceptionFilter.isRecoverable(t))
                throw t;
        }
        TraceLogger.end("RustLiveStreamer@4533.sam$java_lang_Runnable$0");
    }

    public FunctionRunnable5(Function0 function) {
       super();
       this.function = function;
    }
}
