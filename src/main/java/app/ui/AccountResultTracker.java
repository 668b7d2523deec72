/*
 * Turns an account result type into an action label and launches a background job that reports it.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountResultTracker implements AccountStateListener2 {
    
    public static final AccountResultTracker INSTANCE = new AccountResultTracker();

    @Override
    public final void onAccountResult(int type, boolean success, int code, User user) {
        String action;
        // Type 1 gives "Login", 2 gives "Switch" and 3 gives "Logout"; any other type returns
        // without reporting.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    return;
                }
                action = "Logout";
            } else {
                action = "Switch";
            }
        } else {
            action = "Login";
        }
        // Only the action label reaches the job; the success flag, code and user are not passed
        // on.
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, null, null, new AccountEventReportJob(action, null), 3);
    }
}
