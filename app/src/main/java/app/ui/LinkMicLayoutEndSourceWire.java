/*
 * Wire-serializable enum of the reasons a link-mic layout ended, where each constant carries the
 * integer written on the wire. fromValue maps integers back to constants, and ADAPTER is the
 * ProtoAdapter that message fields of this type are encoded and decoded with.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicLayoutEndSourceWire implements WireEnum {
    VAR_LINK_LAYOUT_END_SOURCE_UNKNOWN(0),
    VAR_LINK_LAYOUT_END_SOURCE_FINISH_CHANNEL_API(1),
    VAR_LINK_LAYOUT_END_SOURCE_FINISH_CHANNEL_MSG(2),
    VAR_LINK_LAYOUT_END_SOURCE_RESET(3),
    VAR_LINK_LAYOUT_END_SOURCE_DROP(4),
    VAR_LINK_LAYOUT_END_SOURCE_SEI_END(5),
    VAR_LINK_LAYOUT_END_SOURCE_LAYOUT_KEY_BLOCKED(6),
    VAR_LINK_LAYOUT_END_SOURCE_REMOVE_LAYOUT(7),
    VAR_LINK_LAYOUT_END_SOURCE_RTC_ERROR(8),
    VAR_LINK_LAYOUT_END_SOURCE_LEAVE_GROUP(9),
    VAR_LINK_LAYOUT_END_SOURCE_LEAVE_GROUP_MESSAGE(10),
    VAR_LINK_LAYOUT_END_SOURCE_RECHARGE_GROUP_NOT_LINKED(11);

    /**
     * One adapter instance is shared by every field of this enum type; how values are read and
     * written is decided by the LinkPermissionAdapter code.
     */
    public static final ProtoAdapter<LinkMicLayoutEndSourceWire> ADAPTER = new LinkPermissionAdapter();
    /**
     * Wire number for this constant, returned by getValue; the constants run 0 through 11 in
     * declaration order.
     */
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire number back to its constant through an explicit switch rather than an ordinal
     * lookup; for example, 6 yields VAR_LINK_LAYOUT_END_SOURCE_LAYOUT_KEY_BLOCKED.
     */
    public static LinkMicLayoutEndSourceWire fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_LAYOUT_END_SOURCE_UNKNOWN;
            case 1:
                return VAR_LINK_LAYOUT_END_SOURCE_FINISH_CHANNEL_API;
            case 2:
                return VAR_LINK_LAYOUT_END_SOURCE_FINISH_CHANNEL_MSG;
            case 3:
                return VAR_LINK_LAYOUT_END_SOURCE_RESET;
            case 4:
                return VAR_LINK_LAYOUT_END_SOURCE_DROP;
            case 5:
                return VAR_LINK_LAYOUT_END_SOURCE_SEI_END;
            case 6:
                return VAR_LINK_LAYOUT_END_SOURCE_LAYOUT_KEY_BLOCKED;
            case 7:
                return VAR_LINK_LAYOUT_END_SOURCE_REMOVE_LAYOUT;
            case 8:
                return VAR_LINK_LAYOUT_END_SOURCE_RTC_ERROR;
            case 9:
                return VAR_LINK_LAYOUT_END_SOURCE_LEAVE_GROUP;
            case 10:
                return VAR_LINK_LAYOUT_END_SOURCE_LEAVE_GROUP_MESSAGE;
            case 11:
                return VAR_LINK_LAYOUT_END_SOURCE_RECHARGE_GROUP_NOT_LINKED;
            // Any number outside 0..11, including negatives, yields null, so callers must handle a
            // null result.
            default:
                return null;
        }
    }

    LinkMicLayoutEndSourceWire(int value) {
        this.value = value;
    }
}
