/*
 * Immutable pair of a room's data channel and the emotes to show, stored as passed to the
 * constructor.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public final class EmoteListData {
    /**
     * Emotes to show
     */
    public final List<EmoteModel> emotes;

    /**
     * Data channel of the room
     */
    public final DataChannel channel;

    public EmoteListData(DataChannel dataChannel, List<? extends EmoteModel> emoteList) {
        this.channel = dataChannel;
        // The unchecked cast only narrows the declared element type; the same list object is kept.
        this.emotes = (List<EmoteModel>) emoteList;
    }
}
