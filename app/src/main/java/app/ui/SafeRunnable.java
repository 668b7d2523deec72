/*
 * Adapts a Kotlin no-argument function to Runnable, marking a fixed TraceLogger section around the
 * call and swallowing any throwable that ExceptionFilter.shouldIgnore accepts; other throwables
 * are rethrown.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafeRunnable implements Runnable {

    public final Function0 function;

    public SafeRunnable(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        String section = "SimpleWorker@88d7.sam$java_lang_Runnable$0";
        TraceLogger.begin(section);
        try {
            function.invoke();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end(section);
    }
}
