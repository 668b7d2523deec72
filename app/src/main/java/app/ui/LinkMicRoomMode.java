/*
 * Wire enum of seven link-mic room modes, each bound to its wire integer 0 to 6, with an adapter
 * for protobuf encoding and decoding.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicRoomMode implements WireEnum {
    VAR_LINK_MIC_LIVE_ROOM_MODE_NORMAL(0),
    VAR_LINK_MIC_LIVE_ROOM_MODE_OBS(1),
    VAR_LINK_MIC_LIVE_ROOM_MODE_MEDIA(2),
    VAR_LINK_MIC_LIVE_ROOM_MODE_AUDIO(3),
    VAR_LINK_MIC_LIVE_ROOM_MODE_SCREEN(4),
    VAR_LINK_MIC_LIVE_ROOM_MODE_LIVE_STUDIO(5),
    VAR_LINK_MIC_LIVE_ROOM_MODE_LIVE_VOICE(6);

    /**
     * Initialized after the constants, because enum constants precede other static fields.
     */
    public static final ProtoAdapter<LinkMicRoomMode> ADAPTER = new LinkMicRoomModeAdapter();
    public final int value;

    LinkMicRoomMode(int v) { this.value = v; }

    @Override
    public int getValue() { return value; }

    /**
     * Maps a wire integer back to its constant by exact match, e.g. 3 gives AUDIO; any other
     * value, such as 7 or -1, returns null.
     */
    public static LinkMicRoomMode fromValue(int v) {
        switch (v) {
            case 0: return VAR_LINK_MIC_LIVE_ROOM_MODE_NORMAL;
            case 1: return VAR_LINK_MIC_LIVE_ROOM_MODE_OBS;
            case 2: return VAR_LINK_MIC_LIVE_ROOM_MODE_MEDIA;
            case 3: return VAR_LINK_MIC_LIVE_ROOM_MODE_AUDIO;
            case 4: return VAR_LINK_MIC_LIVE_ROOM_MODE_SCREEN;
            case 5: return VAR_LINK_MIC_LIVE_ROOM_MODE_LIVE_STUDIO;
            case 6: return VAR_LINK_MIC_LIVE_ROOM_MODE_LIVE_VOICE;
            default: return null;
        }
    }
}
