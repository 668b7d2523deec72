/*
 * In strict mode it rethrows the error wrapped in IllegalStateException. Otherwise it dumps a
 * crash through CrashHandler and, when InitAndInflaterTask.LIZ() returns true, reports the error
 * tagged "x2c".
 */
package app.ui;

import com.ss.android.legoimpl.InitAndInflaterTask;

public final class ErrorHandler12 implements ErrorReporter2 {
    public static final void handleError(Throwable th) {
        boolean strictMode = ViewPreloader.config.strictMode;
        if (strictMode) {
            throw new IllegalStateException(th);
        }
        CrashHandler.getInstance().dumpCrash();
        if (InitAndInflaterTask.LIZ()) {
            ErrorReporter22.report(th, "x2c");
        }
    }
}
