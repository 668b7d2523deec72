/*
 * Turns programmatic list jumps into exposure passes on the page-state component. A
 * VERTICAL_SCROLL pass runs just before the jump and a VERTICAL_IDLE pass just after, in the order
 * FriendsFeedList.scrollToPosition calls them.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3PageStateComponent;

public final class FakeScrollListenerImpl implements FakeScrollListener {
    public final FriendsV3PageStateComponent component;

    public FakeScrollListenerImpl(FriendsV3PageStateComponent friendsV3PageStateComponent) {
        this.component = friendsV3PageStateComponent;
    }

    @Override
    public final void onBeforeScroll() {
        this.component.handleExposure(ExposeReason.VERTICAL_SCROLL);
    }

    @Override
    public final void onAfterScroll() {
        this.component.handleExposure(ExposeReason.VERTICAL_IDLE);
    }
}
