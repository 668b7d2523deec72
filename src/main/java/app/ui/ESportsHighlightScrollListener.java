/*
 * Scroll listener that logs one subpage action event for each user drag of the highlight list. It
 * keeps drag state in the card's scrollOffset field: 1 while a drag is armed, 0 at rest. When the
 * list comes to rest, the event is filled with the tab, room and anchor ids read from the card's
 * host view data.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.xtab.XTabESportsHighlightCard;

public final class ESportsHighlightScrollListener extends ScrollListenerBase {

    public final XTabESportsHighlightCard card;

    public ESportsHighlightScrollListener(XTabESportsHighlightCard card) {
        this.card = card;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int newState) {
        XTabESportsHighlightCard c = this.card;
        int prev = c.scrollOffset;

        // Remember a drag start; report once the dragged list comes to rest.
        if (prev != 1) {
            // Only a move into RecyclerView.SCROLL_STATE_DRAGGING (1) arms the report.
            if (newState == 1) {
                c.scrollOffset = 1;
                return;
            }
            // With no drag armed, idle or settling states log nothing.
            if (prev == 0) {
                return;
            }
        }

        // Trace: idle to drag sets 1; drag to settling (2) keeps 1; settling to idle (0) arrives
        // here with prev 1, resets to 0 and logs once.
        if (newState == 0) {
            c.scrollOffset = 0;
            EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_program_live_tab_subpage_action");
            String bizName = MixDataHelper.getDataString(MixDataHelper.getDataHandle(c.hostView), "biz_name");
            // Missing host values are sent as empty strings, not null; putValue takes the value
            // first and the key second.
            eventBuilder.putValue(bizName == null ? "" : bizName, "tab_name");

            String roomId = MixDataHelper.getDataString(MixDataHelper.getDataHandle(c.hostView), "room_id");
            eventBuilder.putValue(roomId == null ? "" : roomId, "room_id");

            String authorId = MixDataHelper.getDataString(MixDataHelper.getDataHandle(c.hostView), "author_id");
            eventBuilder.putValue(authorId != null ? authorId : "", "anchor_id");

            eventBuilder.putValue("draw", "action_type");
            eventBuilder.eventLogger();
        }
    }
}
