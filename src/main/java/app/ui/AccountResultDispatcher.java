/*
 * Forwards an account result callback to one target object, with the fixed classId choosing both
 * the branch and the type that target is cast to. A classId paired with the wrong target type
 * throws ClassCastException only when a result arrives. Most branches drop state tied to the
 * previous account, such as caches, id sets, tab clean bookkeeping and badges. Some act only on
 * success, and some act only for certain result types.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightListAssem;
import com.ss.android.ugc.aweme.detail.vm.FollowInnerFeedVM;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.tab.tabclean.TabCleanAssem;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class AccountResultDispatcher implements AccountListener2 {
    /**
     * Selects the branch and the cast of target: 0 BytesyncPushHandler, 1 FeedSkylightListAssem, 2
     * and 3 FollowInnerFeedVM, 4 TabCleanAssem, 5 ChatTabBarManager; any other value makes every
     * callback a no-op.
     */
    public final int classId;
    public Object target;

    public AccountResultDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // app.ui.AccountListener2
    public final void onAccountResult(int type, boolean success, int status, User user) {
        switch (this.classId) {
            case 0:
                // Only a successful result switches the push handler into delayed byte sync
                // handling; a failed one leaves its state unchanged.
                if (success) {
                    Logger16.LOGGER.getClass();
                    Logger16.log("ShopByteSync BytesyncPush=====  account log in or log out");
                    ((BytesyncPushHandler) this.target).state = ByteSyncMode.HANDLE_BYTESYNC_DELAYED;
                    return;
                }
                return;
            case 1:
                // Types 2 and 3 reset this tab's skylight cache entry whatever success is; for tab
                // type 5, key 5 is mapped to a fresh SkylightData2(5), replacing any earlier
                // entry.
                if (type == 2 || type == 3) {
                    SkylightCache3 skylightCache3 = SkylightCache3.INSTANCE;
                    int tabType = ((FeedSkylightListAssem) this.target).getTabType();
                    skylightCache3.getClass();
                    SkylightCache3.getCache().put(Integer.valueOf(tabType), new SkylightData2(tabType));
                    return;
                }
                return;
            case 2:
                FollowInnerFeedVM followInnerFeedVM = (FollowInnerFeedVM) this.target;
                if (!success) {
                    followInnerFeedVM.getClass();
                    return;
                }
                // Clears the state cache and both lazily created id sets so nothing from the
                // earlier account is reused; case 3 runs the same steps.
                followInnerFeedVM.getStateCache().clear();
                ((CopyOnWriteArraySet) followInnerFeedVM.cachedIdsLazy.getValue()).clear();
                ((CopyOnWriteArraySet) followInnerFeedVM.cachedUidsLazy.getValue()).clear();
                return;
            case 3:
                FollowInnerFeedVM innerFeedVM = (FollowInnerFeedVM) this.target;
                if (!success) {
                    innerFeedVM.getClass();
                    return;
                }
                innerFeedVM.getStateCache().clear();
                ((CopyOnWriteArraySet) innerFeedVM.cachedIdsLazy.getValue()).clear();
                ((CopyOnWriteArraySet) innerFeedVM.cachedUidsLazy.getValue()).clear();
                return;
            case 4:
                if (success) {
                    TabMemoryCleanManager tabMemoryCleanManager = ((TabCleanAssem) this.target).cleanManager;
                    // Without a clean manager there is nothing to reset, so a successful result is
                    // simply ignored.
                    if (tabMemoryCleanManager != null) {
                        ((LinkedHashMap) tabMemoryCleanManager.pendingTabs).clear();
                        ((LinkedHashMap) tabMemoryCleanManager.leakCheckFragments).clear();
                        // Flags and counter are reset with the maps so that a later clean pass
                        // starts from its initial state.
                        tabMemoryCleanManager.cleanStarted = false;
                        tabMemoryCleanManager.cleanFinished = false;
                        tabMemoryCleanManager.cleanCount = 0;
                        tabMemoryCleanManager.tabsToClean.clear();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Badges are reset only when both conditions hold; a successful type 2 result, for
                // example, leaves them untouched.
                if (success && type == 1) {
                    ((ChatTabBarManager) this.target).resetBadges();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
