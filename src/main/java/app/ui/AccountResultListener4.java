/*
 * Sets the shared streak first-open flag when an account result succeeds with kind 2 or 3, and
 * otherwise does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountResultListener4 implements AccountResultListener9 {
    public static final AccountResultListener4 instance = new AccountResultListener4();

    @Override
    public final void onAccountResult(int i, boolean z, int i2, User user) {
        if (!z || (i != 2 && i != 3)) {
            return;
        }
        // StreakSharePanelJob clears this flag on its next event, so is_first is reported true
        // once.
        StreakReporter.isFirstOpen.set(true);
    }
}
