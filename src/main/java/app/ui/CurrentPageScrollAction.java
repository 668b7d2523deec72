/*
 * Reacts to a data change in the room pager owned by the given fragment. It refreshes the current
 * page, performs a pending automatic page-down, resolves a pending room removal, and then reports
 * the current position and room list to the feed callback. Every flag it reads or clears lives on
 * the fragment, so later calls see what this one left behind.
 */
package app.ui;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdkapi.session.Event;

public final class CurrentPageScrollAction implements GuideLifecycle {
    public final LiveRoomFragment fragment;

    @Override
    public final void onDataChanged() {
        LiveRoomPage currentFragment = this.fragment.getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.refreshPage();
        }
        // autoPageDown is cleared only when a next item exists, so at the last item it stays set
        // for a later call. A non-zero pageState skips the move but still clears the flag.
        if (this.fragment.autoPageDown && this.fragment.roomPager.getCurrentItem() < this.fragment.asFragment.getCount() - 1) {
            if (this.fragment.pageController.pageState == 0) {
                Event event = new Event("live_room_auto_page_down", 264, ApiCallType.BussinessApiCall);
                RoomConfigHolder.holder.get().sendEvent(event);
                // When the fragment exits to the skylight feed, the pager is left where it is.
                if (!this.fragment.tryExitToSkylightFeed()) {
                    RoomPager sc = this.fragment.roomPager;
                    if (sc != null) {
                        PagerAdapter adapter = sc.pagerAdapter;
                        // The bound is checked again against the pager's own adapter and
                        // currentPage before moving forward one item.
                        if (adapter != null && sc.currentPage < adapter.getCount() - 1) {
                            sc.setCurrentItemWithDefaultVelocity(sc.currentPage + 1);
                        }
                    }
                }
            }
            this.fragment.autoPageDown = false;
        }
        // switchTime is passed on as a room id to remove. With no later item or no content view,
        // the finish card view is set to ERROR instead. It is reset to 0 either way, so each value
        // is handled once.
        if (this.fragment.switchTime > 0) {
            if (this.fragment.roomPager.getCurrentItem() < this.fragment.asFragment.getCount() - 1 && currentFragment != null && currentFragment.getContentView() != null) {
                this.fragment.removeRoomById(this.fragment.switchTime);
            } else {
                IBaseFinishCardView w = (IBaseFinishCardView) this.fragment.getRoomAction();
                w.setState(CardCloseReason.ERROR);
            }
            this.fragment.switchTime = 0;
        }
        // Both the feed callback and the room provider must exist before the position and room
        // list are reported.
        if (this.fragment.feedCallback != null && this.fragment.roomProvider != null) {
            RoomPager i = this.fragment.roomPager;
            if (i != null) {
                this.fragment.feedCallback.notifyPageChanged(i.getCurrentItem(), this.fragment.getRoomList());
            }
        }
    }

    public CurrentPageScrollAction(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }
}
