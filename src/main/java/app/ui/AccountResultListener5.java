/*
 * Singleton account-result callback that only logs on failure. On success it resets
 * AvatarGuideTracker's shared static state for the loaded user: it marks the account loaded,
 * resets info for the previous uid, stores the new uid, clears dirty, refreshes state and, behind
 * a switch, clears three login caches.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountResultListener5 implements AccountListener2 {
    public static final AccountResultListener5 INSTANCE = new AccountResultListener5();

    @Override
    public final void onAccountResult(int type, boolean success, int errorCode, User user) {
        String uid;
        // Failure returns before any tracker state changes; a null user logs null for both
        // nickname and uid.
        if (!success) {
            Logger.info("ProfileInfoCollectHelper", StringBuilderUtils.release(StringBuilderUtils.get().append("type: ").append(type).append(" failed, nickname:").append(user != null ? user.getNickname() : null).append(" , uid:").append(user != null ? user.getUid() : null)));
            return;
        }
        AvatarGuideTracker avatarGuideTracker = AvatarGuideTracker.INSTANCE;
        avatarGuideTracker.getClass();
        AvatarGuideTracker.accountLoaded = true;
        // Runs before currentUid is replaced, so the reset is applied to the uid of the previous
        // account.
        AvatarGuideTracker.resetUserInfo(null, AvatarGuideTracker.currentUid, "", "", true);
        // Falls back to an empty uid when the user or its uid is null.
        String uid2 = "";
        if (user != null && (uid = user.getUid()) != null) {
            uid2 = uid;
        }
        AvatarGuideTracker.currentUid = uid2;
        AvatarGuideTracker.dirty = false;
        AvatarGuideTracker.refreshState("", true);
        // When the switch is on, the cacheReset flag is set and all three login caches are
        // emptied.
        if (FeatureSwitch10.isEnabled()) {
            AvatarGuideTracker.cacheReset = true;
            AvatarGuideTracker.loginCache1.clear();
            AvatarGuideTracker.loginCache2.clear();
            AvatarGuideTracker.loginCache3.clear();
        }
    }
}
