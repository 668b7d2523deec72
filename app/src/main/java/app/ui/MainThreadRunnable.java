/*
 * Runs a Kotlin no-argument function as a Runnable inside trace begin and end markers. Throwables
 * that ExceptionFilter marks as ignorable are discarded and the rest are rethrown.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainThreadRunnable implements Runnable {
    public final Function0<Unit> task;

    @Override
    public final void run() {
        TraceLogger.begin("CommonUtils@8d94.asyncRunWhenOnMainThread$1");
        try {
            this.task.invoke();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        // Skipped when the throwable is rethrown.
        TraceLogger.end("CommonUtils@8d94.asyncRunWhenOnMainThread$1");
    }

    public MainThreadRunnable(Function0<Unit> task) {
        this.task = task;
    }
}
