/*
 * Drops cached RAM message data for users other than the current one when the account changes.
 * Every uid returned by EffectListOps.filterKeys is removed from the shared per-user store map.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Set;

public final class CurrentUserChangeListener implements UserUpdateListener3 {
    @Override
    public final void onUserChanged(int typeUserChange, User beforeUser, User afterUser) {
        // Change type 3 is ignored, so the cache is kept as it is for that kind of change.
        if (typeUserChange == 3) {
            return;
        }
        Set<String> uids = LocalMsgDataCache.userRamStores.keySet();
        String currentUserId = LocalMsgDataCache.resolveCurrentUserId();
        for (Object uid : EffectListOps.filterKeys(currentUserId, uids)) {
            LocalMsgDataCache.userRamStores.remove(uid);
        }
    }
}
