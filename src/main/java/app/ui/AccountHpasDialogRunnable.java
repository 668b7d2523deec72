/*
 * Runnable that opens the account Hpas dialog. It finds the host activity of the given account
 * main activity assem and, if that activity and the account helper service are both available,
 * calls the dialog's onCreate with it. The work sits between TraceLogger begin and end calls that
 * use the same label.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.main.AccountMainActivityAssem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.AccountHelperService;

public final class AccountHpasDialogRunnable implements Runnable {
    public final AccountMainActivityAssem assem;

    public AccountHpasDialogRunnable(final AccountMainActivityAssem accountMainActivityAssem) {
        this.assem = accountMainActivityAssem;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AccountMainActivityAssem@7d4.onCreate$3");
        try {
            final HostActivity hostActivity = FragmentUtils2.getHostActivity(assem);
            // Any null here skips the dialog without an error; the helper service is fetched again
            // for the call rather than reused from the check.
            if (hostActivity != null && ServiceManager.get() != null && AccountHelperService.createIAccountHelperServicebyMonsterPlugin(false) != null) {
                AccountHelperService.createIAccountHelperServicebyMonsterPlugin(false).getHpasDialog().onCreate(hostActivity);
            }
        } catch (Throwable t2) {
            // Ignorable throwables are swallowed so the trace end still runs; any other is
            // rethrown, and the end call is then skipped.
            if (!ExceptionFilter.isIgnorable(t2)) {
                throw t2;
            }
        }
        TraceLogger.end("AccountMainActivityAssem@7d4.onCreate$3");
    }
}
