/*
 * Completion listener built by SetCacheListAction; onPositionsUpdated is its only callback that
 * does any work. When positions arrive, it logs the start time, calls getItems(true) on the user
 * cache, forwards to the optional callback, and posts a NotifyUsersChanged to the main thread.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

public final class PositionsUpdateListener implements CohostListener4 {
    public final LinkRoleInfo2 userManager;
    public final long startTime;
    public final CohostListener4 callback;
    public final List<LinkUser> users;
    public final List<LinkUser> previousUsers;

    /**
     * SetCacheListAction passes its previousUsers as users and its users as previousUsers, so
     * listeners receive onUsersRefreshed(previous, new).
     */
    public PositionsUpdateListener(LinkRoleInfo2 userManager, long startTime, CohostListener4 callback, List<LinkUser> users, List<LinkUser> previousUsers) {
        this.userManager = userManager;
        this.startTime = startTime;
        this.callback = callback;
        this.users = users;
        this.previousUsers = previousUsers;
    }

    @Override
    public final void onPositionsUpdated() {
        Logger26.i(userManager.tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateLocalLinkedListWithPositions finish, ").append(startTime)));
        userManager.userCache.getItems(true);
        CohostListener4 cohostListener4 = callback;
        // The callback may be null. The main-thread broadcast is posted either way.
        if (cohostListener4 != null) {
            cohostListener4.onPositionsUpdated();
        }
        AppThreadUtils.runOnMain(new NotifyUsersChanged(userManager, users, previousUsers));
    }

    /**
     * All the remaining callbacks are empty, because this object only reacts to position
     * completion.
     */
    @Override
    public final void onLinkStateChanged(int listChangeType, LinkRoleInfo2 userManager) {
    }

    @Override
    public final void onDataCleared() {
    }

    @Override
    public final void onCrossUsersChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onUsersReplaced(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onUsersRefreshed(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onSeiUsersLoaded(List<LinkUser> list) {
    }

    @Override
    public final void onUsersRemoved(List<LinkUser> list) {
    }

    @Override
    public final void onUserAdded(LinkUser linkUser) {
    }
}
