/*
 * Listens for account results and resets the streak pet manager's shared state after certain
 * successful ones.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountResultListener implements AccountResultListener9 {
    public final StreakPetExpValueManager manager;

    public AccountResultListener(StreakPetExpValueManager streakPetExpValueManager) {
        this.manager = streakPetExpValueManager;
    }

    @Override
    public final void onAccountResult(int resultCode, boolean success, int detailCode, User user) {
        // Only success with result code 2 or 3 acts; it cancels the manager's held job and clears
        // the static cache shared by all managers, and any other code or a failed result changes
        // nothing.
        if (success && (resultCode == 2 || resultCode == 3)) {
            JobCanceller2.cancel(this.manager.holder.job);
            StreakPetExpValueManager.cache.clear();
            this.manager.requesting.compareAndSet(false, false);
        }
    }
}
