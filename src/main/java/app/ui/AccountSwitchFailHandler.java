/*
 * Reports a failed account switch to the bind service inside a trace section.
 */
package app.ui;

public final class AccountSwitchFailHandler implements Runnable {
    public static final AccountSwitchFailHandler INSTANCE = new AccountSwitchFailHandler();

    @Override
    public final void run() {
        TraceLogger.begin("AccountSwitcher@17bf.fail$1");
        try {
            BindServiceProvider.notifyFailure(null, false);
        } catch (Throwable throwable) {
            // Throwables that the filter marks as ignorable are swallowed so the trace end still
            // runs; any other throwable propagates and skips it.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end("AccountSwitcher@17bf.fail$1");
    }
}
