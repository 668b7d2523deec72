/*
 * Handles a click on a history word tag, debounced at 300 ms: it forwards the word to the
 * adapter's listener, then logs a click event with the word, its position, the current room id and
 * the room owner's id, using empty strings when no room is available.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;

public final class HistoryWordClickListener extends DebouncedClickListener9 {
    public final SearchHistoryAdapter adapter;
    public final String word;
    public final int position;

    public HistoryWordClickListener(SearchHistoryAdapter adapter, String word, int position) {
        super(300L);
        this.adapter = adapter;
        this.word = word;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v != null) {
            this.adapter.actionListener.onWordClicked(this.word);
            EventTracker19 eventTracker = EventTracker19.INSTANCE;
            String str = this.word;
            // Positions are reported 1-based: the tag at index 0 sends words_position "1".
            int i = this.position + 1;
            HashMap params = new HashMap();
            Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
            params.put("words_position", String.valueOf(i));
            params.put("words_type", "history");
            params.put("words_content", str);
            String roomId = "";
            String anchorId;
            // toString on the owner id can't return null, so the fallback applies only when room
            // is null.
            if (room == null || (anchorId = Long.valueOf(room.getOwnerUserId()).toString()) == null) {
                anchorId = "";
            }
            params.put("anchor_id", anchorId);
            if (room != null) {
                String idStr = room.getIdStr();
                if (idStr != null) {
                    roomId = idStr;
                }
            }
            params.put("room_id", roomId);
            EventTracker19.track("livesdk_connection_search_history_words_click", params);
        }
    }

}
