/*
 * Turns RecyclerView scroll callbacks into public-screen widget state. On a state change it
 * notifies the widget, remembers a drag so a slide event reaches the data channel once scrolling
 * settles, resumes normal display and clears the unread count at the bottom, and reports drag
 * state to the tag callback. On each scroll it clears mention highlights of visible items, lowers
 * the unread count as new items appear, toggles a tip-related view, switches between FOCUS and
 * NORMAL display, and adds up scrolled distance.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.dynamicstrategy.PublicScreenSlideTimesChannel;
import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PublicScreenScrollListener extends ScrollListenerBase {
    /**
     * Starts at -1, which is the position the layout manager returns when no item is fully
     * visible, so the highlight pass runs once a real position appears.
     */
    public int lastPosition = -1;
    public boolean dragging;

    public final PublicScreenWidget widget;

    @Override
    public final void handleScrollStateChanged(RecyclerView recyclerView, int state) {
        // The widget sees every state change before this listener updates its own flags.
        this.widget.dispatchScrollStateChanged(recyclerView, state);

        // 1: dragging, 0: idle
        switch (state) {
            case 1:
                dragging = true;
                // Starting a drag clears forcedFirstConsume; while that flag is set,
                // handleScrolled stops before the unread and display-state updates.
                this.widget.forcedFirstConsume = false;
                break;
            case 0:
                if (dragging) {
                    DataChannel dataChannel = this.widget.dataChannel;
                    if (dataChannel != null) {
                        // dragging is cleared only when the slide event is actually sent, so a
                        // drag that ends while the channel is null is reported at a later idle.
                        dragging = false;
                        dataChannel.bG2(PublicScreenSlideTimesChannel.class);
                    }
                }
                // While auto-scroll is paused globally, the widget is neither marked idle nor
                // refreshed.
                if (!AutoScrollFlags.paused) {
                    PublicScreenWidget widget2 = this.widget;
                    widget2.setScrollIdle(true);
                    if (widget2.displayState == FocusMode2.NORMAL) {
                        widget2.refreshOnIdle();
                    }
                }
                // canScrollVertically(1) is false once the list cannot move further down. At that
                // point display returns to NORMAL and the unread count resets to 0, unless the
                // mask feature is active.
                boolean scrolledToBottom = !recyclerView.canScrollVertically(1);
                boolean masked = FeatureFlagsMaskState.isActive(this.widget.dataChannel);
                if (scrolledToBottom && !masked) {
                    PublicScreenWidget widget3 = this.widget;
                    widget3.displayState = FocusMode2.NORMAL;
                    widget3.updateUnreadCount(0, false);
                }
                break;
        }
        PublicScreenWidget widget4 = this.widget;
        PublicScreenTagCallback callback = widget4.tagStatusHolder;
        if (callback != null) {
            String role = HasResolver.resolveRole(widget4.room, widget4.dataChannel);
            // Only the dragging state (1) reports true; idle and settling (2) report false.
            if (state == 1) {
                callback.reportDragState(role, true);
            } else {
                callback.reportDragState(role, false);
            }
        }
    }

    @Override
    public final void handleScrolled(RecyclerView recyclerView, int scrollX, int scrollY) {
        int lastPos;
        PublicScreenWidget widget = this.widget;
        if (widget.displayState == FocusMode2.NORMAL && !AutoScrollFlags.paused && !widget.isScrollLocked()) {
            // Pending messages end the whole callback here, including the later display-state and
            // distance updates.
            if (widget.hasPendingMessages) {
                return;
            }
            // Highlight clearing needs a nonempty message list and a downward or zero scroll
            // delta.
            if (!widget.publicScreenPresenter.messageList.isEmpty() && scrollY >= 0) {
                LinearLayoutManager manager = widget.listController.layoutManager;
                if (manager != null) {
                    lastPos = manager.findLastCompletelyVisibleItemPosition();
                } else {
                    lastPos = 0;
                }
                int firstVisiblePos = widget.listController.findFirstVisiblePosition();
                // Callbacks with an unchanged last fully visible position are skipped; for
                // example, a second pass that again ends at position 9 does nothing.
                if (lastPos == this.lastPosition) {
                    return;
                }
                this.lastPosition = lastPos;
                // Drop the highlight of fully visible chat items whose highlight is off
                for (int i = firstVisiblePos; i <= lastPos; i++) {
                    RecyclerView list = widget.listController.recyclerView;
                    RecyclerView.ViewHolder holder = (list != null) ? list.findViewHolderForAdapterPosition(i) : null;
                    if (holder instanceof ChatViewHolder) {
                        ChatViewHolder chatHolder = (ChatViewHolder) holder;
                        ChatMessage3 data = chatHolder.message;
                        if (data instanceof ChatItem && !((ChatItem) data).getHighlightState().highlighted) {
                            chatHolder.showMentionHighlight(false);
                        }
                    }
                }
            }
        }
        if (recyclerView.canScrollVertically(1)) {
            PublicScreenWidget widget5 = this.widget;
            if (widget5.forcedFirstConsume) {
                // This early return also skips display-state switching and distance tracking.
                return;
            }
            LinearLayoutManager manager3 = widget5.listController.layoutManager;
            int lastVisiblePos;
            if (manager3 != null) {
                lastVisiblePos = manager3.findLastVisibleItemPosition();
            } else {
                lastVisiblePos = 0;
            }

            // Items that newly come into view count as read. For example, with lastVisiblePosition
            // 10, unreadMessageCount 7 and a new last visible position of 13, the count drops to 4
            // and 13 is stored.
            if (lastVisiblePos > widget5.lastVisiblePosition) {
                widget5.updateUnreadCount(widget5.unreadMessageCount - (lastVisiblePos - widget5.lastVisiblePosition), false);
                widget5.lastVisiblePosition = lastVisiblePos;
            }
            View tipView = widget5.unreadTipView;
            // Visibility 0 is VISIBLE and 8 is GONE. The view is shown when the last unread item
            // lies above the first visible one and hidden otherwise; a result of -1 leaves it
            // unchanged.
            if (tipView != null && tipView.getVisibility() == 0) {
                int firstVisiblePos2 = widget5.listController.findFirstVisiblePosition();
                int lastUnreadItemPos = widget5.publicScreenPresenter.findLastUnreadPosition();
                if (lastUnreadItemPos != -1) {
                    if (lastUnreadItemPos < firstVisiblePos2) {
                        ViewUtils5.setVisibility(0, widget5.findViewById(R.id.y30));
                    } else {
                        ViewUtils5.setVisibility(8, widget5.findViewById(R.id.y30));
                    }
                }
            }
            // Being able to scroll further down means the list is above the bottom, so display
            // goes to FOCUS. At the bottom it goes to NORMAL unless the mask feature is active.
            this.widget.switchDisplayState(FocusMode2.FOCUS, true);
        } else if (!FeatureFlagsMaskState.isActive(this.widget.dataChannel)) {
            this.widget.switchDisplayState(FocusMode2.NORMAL, false);
        }
        PublicScreenTagCallback callback = this.widget.tagStatusHolder;
        if (callback != null && callback.tracking) {
            // Distance is summed only while the callback is tracking; upward scrolls give a
            // negative scrollY and so subtract.
            callback.scrolledDistance += scrollY;
        }
    }

    public PublicScreenScrollListener(PublicScreenWidget widget) {
        super();
        this.widget = widget;
    }
}
