/*
 * Account-change hook for the profile post cache. A failed change only logs the type, nickname and
 * uid. A successful one resets the account-changing flag, the map, the cached items, the callback
 * and the last error in ProfileAwemeCache, so none of them carry over from the previous account.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

// 계정 변경 리스너
public final class AccountChangeListener5 implements AccountListener2 {
    public static final AccountChangeListener5 INSTANCE = new AccountChangeListener5();

    @Override
    public final void onAccountResult(int type, boolean success, int actionType, User user) {
        // A failed change returns early and leaves the cache, callback and error untouched.
        if (!success) {
            Logger3.info("Profile_ProfileAwemeCacheManager",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("type: ")
                            .append(type)
                            .append(" failed, nickname:")
                            .append(user != null ? user.getNickname() : null)
                            .append(" , uid:")
                            .append(user != null ? user.getUid() : null)));
            return;
        }

        int hint = OptimizerHelper.blackDenseRegionValue;

        // This is logged before the reset below, so the line shows the flag's value from before
        // this call.
        Logger3.info("Profile_ProfileAwemeCacheManager",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("change account: ")
                        .append(ProfileAwemeCache.accountChanging)));

        ProfileAwemeCache.accountChanging = false;
        ProfileAwemeCache.awemeCacheMap.clear();

        // reset things tied to a previous account
        ProfileAwemeCache.cachedItems = null;   // aweme cache data
        ProfileAwemeCache.callback = null;      // request callback
        ProfileAwemeCache.lastError = null;      // error reason, if any
    }
}
