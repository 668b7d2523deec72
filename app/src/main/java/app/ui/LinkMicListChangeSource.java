/*
 * Maps the twelve wire integers 0 through 11 for a link-mic list change source onto named
 * constants and back, for use with the Wire protobuf runtime. Each constant keeps its number in
 * value, getValue hands that number to Wire when encoding, and fromValue reverses it with a
 * switch. ADAPTER is the ProtoAdapter instance through which Wire code reads and writes this enum
 * as a field.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicListChangeSource implements WireEnum {
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_UNKNOWN(0),
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_LIST_CHANGE_IM(1),
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_GROUP_LIST_CHANGE_IM(2),
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_P_TO_P_GROUP_LIST_CHANGE_IM(3),
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_UPDATE_GROUP_USER_LIST(4),
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_USER_MANAGER_NOTIFY(5),
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_MIGRATE_GROUP_REQ(6),
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_RECHARGE_REQ(7),
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_LOCAL_CHANGE(8),
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_SEI_LIST_CHANGE(9),
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_INNER_LINK_MIC_ACTION(10),
    VAR_LINK_MIC_LIST_CHANGE_SOURCE_CROSS_LINK_MIC_ACTION(11);
    
    /**
     * A single static adapter instance is shared by every field of this type; it is created when
     * the enum class initializes.
     */
    public static final ProtoAdapter<LinkMicListChangeSource> ADAPTER = new LinkMicListChangeSourceAdapter();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * This is the inverse of getValue: each case returns the constant declared with that number,
     * so fromValue(9) gives SEI_LIST_CHANGE. Any integer outside 0..11, such as 12 or a negative
     * value, falls to the default and returns null rather than throwing, so callers must check the
     * result before using it.
     */
    public static LinkMicListChangeSource fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_LIST_CHANGE_SOURCE_UNKNOWN;
            case 1:
                return VAR_LINK_MIC_LIST_CHANGE_SOURCE_LIST_CHANGE_IM;
            case 2:
                return VAR_LINK_MIC_LIST_CHANGE_SOURCE_GROUP_LIST_CHANGE_IM;
            case 3:
                return VAR_LINK_MIC_LIST_CHANGE_SOURCE_P_TO_P_GROUP_LIST_CHANGE_IM;
            case 4:
                return VAR_LINK_MIC_LIST_CHANGE_SOURCE_UPDATE_GROUP_USER_LIST;
            case 5:
                return VAR_LINK_MIC_LIST_CHANGE_SOURCE_USER_MANAGER_NOTIFY;
            case 6:
                return VAR_LINK_MIC_LIST_CHANGE_SOURCE_MIGRATE_GROUP_REQ;
            case 7:
                return VAR_LINK_MIC_LIST_CHANGE_SOURCE_RECHARGE_REQ;
            case 8:
                return VAR_LINK_MIC_LIST_CHANGE_SOURCE_LOCAL_CHANGE;
            case 9:
                return VAR_LINK_MIC_LIST_CHANGE_SOURCE_SEI_LIST_CHANGE;
            case 10:
                return VAR_LINK_MIC_LIST_CHANGE_SOURCE_INNER_LINK_MIC_ACTION;
            case 11:
                return VAR_LINK_MIC_LIST_CHANGE_SOURCE_CROSS_LINK_MIC_ACTION;
            default:
                return null;
        }
    }

    private LinkMicListChangeSource(int ability) {
        this.value = ability;
    }
}
