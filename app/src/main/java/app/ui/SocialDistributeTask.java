package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Runnable that invokes the given action inside a trace section.
 *
 * @property action the task action
 */
public final class SocialDistributeTask implements Runnable {
    public final Function0 action;

    public SocialDistributeTask(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("SocialDistributeExecutorKt@af5.sam$java_lang_Runnable$0");
        try {
            this.action.invoke();
        } catch (Throwable error) {
            // Errors the filter does not swallow are rethrown to the thread running this task;
            // swallowed errors end the run normally.
            if (!ExceptionFilter.shouldSwallow(error)) {
                throw error;
            }
        }
        TraceLogger.endSection("SocialDistributeExecutorKt@af5.sam$java_lang_Runnable$0");
    }
}
