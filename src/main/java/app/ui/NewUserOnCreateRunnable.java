/*
 * Runs the assem's UI runnable, if one is set, inside a trace section, and swallows only the
 * exceptions the filter accepts.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.NewUserOptAssem;

public final class NewUserOnCreateRunnable implements Runnable {
    /**
     * Holds the assem itself. Its uiRunnable field is read at run time, so a value assigned after
     * construction is still used.
     */
    public final NewUserOptAssem runnable;

    public NewUserOnCreateRunnable(NewUserOptAssem newUserOptAssem) {
        this.runnable = newUserOptAssem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("NewUserOptAssem@ed8b.onCreate$1");
        try {
            NewUserUiRunnable runnable = this.runnable.uiRunnable;
            if (runnable != null) {
                runnable.run();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("NewUserOptAssem@ed8b.onCreate$1");
    }
}
