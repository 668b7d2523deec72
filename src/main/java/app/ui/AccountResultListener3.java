/*
 * Clears the LiveTabDataManager cached items when an account result succeeds with type 2; other
 * types and failed results leave the cache as it is.
 */
package app.ui;

import com.ss.android.ugc.aweme.bottomtab.repo.LiveTabDataManager;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountResultListener3 implements AccountListener2 {
    @Override
    public final void onAccountResult(int type, boolean success, int code, User user) {
        if (success && type == 2) {
            LiveTabDataManager.getDataCache().getCachedItems().clear();
        }
    }
}
