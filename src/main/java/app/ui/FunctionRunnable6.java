/*
 * Runs the wrapped action inside a named trace section. Throwables that
 * ExceptionFilter.isRecoverable accepts are swallowed; all others propagate.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 将 Function0 包装为 Runnable，执行时记录 trace。
 */
public final class FunctionRunnable6 implements Runnable {

    public final Function0 action;

    /**
     * The assignment compiles only because BackgroundHolderTask is a Function0.
     */
    public FunctionRunnable6(BackgroundHolderTask action) {
        this.action = action;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("BackgroundHolderUtil@7c0d.sam$java_lang_Runnable$0");
        try {
            action.invoke();
        } catch (Throwable e) {
            if (!ExceptionFilter.isRecoverable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("BackgroundHolderUtil@7c0d.sam$java_lang_Runnable$0");
    }
}
