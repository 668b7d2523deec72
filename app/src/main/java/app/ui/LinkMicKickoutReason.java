/*
 * Lists why a guest was removed from a link-mic session, as protobuf numbers 0 to 8, with 0 for an
 * unknown reason. ADAPTER encodes a constant through getValue and decodes through fromValue. That
 * makes the numbers in the constructor calls the wire contract, and reordering the constants would
 * not change them.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicKickoutReason implements WireEnum {
    VAR_LINK_MIC_KICKOUT_REASON_UNKNOWN(0),
    VAR_LINK_MIC_KICKOUT_REASON_FIRST_FRAME_TIMEOUT(1),
    VAR_LINK_MIC_KICKOUT_REASON_BY_HOST(2),
    VAR_LINK_MIC_KICKOUT_REASON_RTC_LOST_CONNECTION(3),
    VAR_LINK_MIC_KICKOUT_REASON_INVITE_TIMEOUT(4),
    VAR_LINK_MIC_KICKOUT_REASON_BY_MODERATOR(5),
    VAR_LINK_MIC_KICKOUT_REASON_ANCHOR_RTC_LOST_CONNECTION(6),
    VAR_LINK_MIC_KICKOUT_REASON_KICK_OUT_ALL_GUESTS(7),
    VAR_LINK_MIC_KICKOUT_REASON_BY_PUNISH(8);

    public static final ProtoAdapter<LinkMicKickoutReason> ADAPTER = new LinkMicKickoutReasonAdapter();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Lookup by switch: 5 gives BY_MODERATOR and 8 gives BY_PUNISH. Anything else, such as 9,
     * returns null, so the caller has to handle an unrecognised reason.
     */
    public static LinkMicKickoutReason fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_KICKOUT_REASON_UNKNOWN;
            case 1:
                return VAR_LINK_MIC_KICKOUT_REASON_FIRST_FRAME_TIMEOUT;
            case 2:
                return VAR_LINK_MIC_KICKOUT_REASON_BY_HOST;
            case 3:
                return VAR_LINK_MIC_KICKOUT_REASON_RTC_LOST_CONNECTION;
            case 4:
                return VAR_LINK_MIC_KICKOUT_REASON_INVITE_TIMEOUT;
            case 5:
                return VAR_LINK_MIC_KICKOUT_REASON_BY_MODERATOR;
            case 6:
                return VAR_LINK_MIC_KICKOUT_REASON_ANCHOR_RTC_LOST_CONNECTION;
            case 7:
                return VAR_LINK_MIC_KICKOUT_REASON_KICK_OUT_ALL_GUESTS;
            case 8:
                return VAR_LINK_MIC_KICKOUT_REASON_BY_PUNISH;
            default:
                return null;
        }
    }

    private LinkMicKickoutReason(int value) {
        this.value = value;
    }
}
