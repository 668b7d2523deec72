/*
 * Adapts a Kotlin Function0 to Runnable so a TouchPointRefreshTask can be posted to a handler; run
 * wraps the invocation in tracer begin and end calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DateChangeRunnable implements Runnable {
    /**
     * Holds the task given to the constructor, which TouchPointRefreshTask fills as a Function0.
     */
    public final Function0 action;

    public DateChangeRunnable(TouchPointRefreshTask task) {
        action = task;
    }

    @Override
    public final void run() {
        MethodTracer.begin("DateChangeTimer@5978.sam$java_lang_Runnable$0");
        try {
            action.invoke();
        } catch (Throwable e) {
            // Only filtered throwables are swallowed
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        MethodTracer.end("DateChangeTimer@5978.sam$java_lang_Runnable$0");
    }
}
