/*
 * A CohostListener4 that ignores every event except onPositionsUpdated. That event is forwarded to
 * the wrapped listener by posting a ListenerStartAction to the main thread, so the delegate is
 * called on the main thread rather than the caller's.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

public final class LinkMicEmptyListener implements CohostListener4 {
    /**
     * May be null: ListenerStartAction checks it before calling, so a null delegate turns position
     * updates into no-ops.
     */
    public final CohostListener4 delegate;

    public LinkMicEmptyListener(CohostListener4 listener) {
        delegate = listener;
    }

    @Override public void onUserAdded(LinkUser user) {}
    @Override public void onUsersRemoved(List<LinkUser> users) {}
    @Override public void onPositionsUpdated() {
        LiveUtilsKt.runOnMainThread(new ListenerStartAction(delegate));
    }
    @Override public void onDataCleared() {}
    @Override public void onUsersReplaced(List<LinkUser> users1, List<LinkUser> users2) {}
    @Override public void onUsersRefreshed(List<LinkUser> users1, List<LinkUser> users2) {}
    @Override public void onSeiUsersLoaded(List<LinkUser> users) {}
    @Override public void onCrossUsersChanged(List<LinkUser> users1, List<LinkUser> users2) {}
    @Override public void onLinkStateChanged(int state, LinkRoleInfo2 info) {}
}
