/*
 * Adapts a Kotlin no-argument function to Runnable and runs it between TraceLogger begin and end
 * markers under a fixed label.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable3 implements Runnable {
    public final Function0 task;

    public FunctionRunnable3(Function0 function) {
        this.task = function;
    }

    @Override
    public final void run() {
        TraceLogger.begin("OutreachReportHandler@9629.sam$java_lang_Runnable$0");

        try {
            this.task.invoke();
        } catch (Throwable error) {
            // Throwables that ExceptionFilter reports as handled are swallowed, so the end marker
            // still runs; any other throwable propagates and skips it.
            if (!ExceptionFilter.isHandled(error)) {
                throw error;
            }
        }

        TraceLogger.end("OutreachReportHandler@9629.sam$java_lang_Runnable$0");
    }
}
