/*
 * Responds to account action results by clearing follow-related caches kept in FollowingMobHelper.
 * A failed result changes nothing. On success, the global gid sets are cleared when the real-time
 * read experiment is on, and the gid list cache is cleared when its own flag is true. The gid set
 * cache and the ONLY_FOLLOW sets are cleared unconditionally.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FollowAccountListener implements AccountActionListener {
    public static final FollowAccountListener INSTANCE = new FollowAccountListener();

    @Override
    public final void onAccountResult(int action, boolean success, int code, User user) {
        // The action, code and user arguments are not read; only the success flag decides what
        // happens.
        if (success) {
            if (FollowRealTimeReadExp.isEnabled()) {
                GidSetType[] types = new GidSetType[]{GidSetType.GLOBAL};
                FollowingMobHelper.clearGidSets(types);
            }

            if ((Boolean) FollowRealTimeReadExp.listCacheEnabled.getValue()) {
                // Reading a Lazy value builds the list if it does not exist yet, so a first clear
                // may allocate an empty list and then clear it.
                Lazy listCache = FollowingMobHelper.gidListCache;
                ((CopyOnWriteArrayList) listCache.getValue()).clear();
            }

            Lazy setCache = FollowingMobHelper.gidSetCache;
            ((CopyOnWriteArraySet) setCache.getValue()).clear();
            FollowingMobHelper.clearGidSets(GidSetType.ONLY_FOLLOW);
        }

    }
}
