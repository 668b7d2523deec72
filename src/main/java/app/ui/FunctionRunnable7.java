/*
 * Adapts a Kotlin Function0 to Runnable and runs the action between MethodRecorder begin and end
 * markers.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable7 implements Runnable {
    public final Function0 action;

    public FunctionRunnable7(DailyTaskAction task) {
        action = task;
    }

    @Override
    public final void run() {
        MethodRecorder.begin("TimerManager@568b.sam$java_lang_Runnable$0");

        try {
            action.invoke();
        } catch (Throwable t) {
            // Throwables that ExceptionFilter reports as ignorable are swallowed; any other is
            // rethrown, and in that case MethodRecorder.end below is not reached.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }

        MethodRecorder.end("TimerManager@568b.sam$java_lang_Runnable$0");
    }
}
