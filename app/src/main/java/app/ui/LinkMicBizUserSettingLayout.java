/*
 * Wire protobuf enum for a link mic user setting layout, carrying wire numbers 0 and 1. ADAPTER
 * decodes integers through fromValue, and getValue supplies the number that is written on encode.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicBizUserSettingLayout implements WireEnum {
    VAR_LINK_MIC_BIZ_USER_SETTING_LAYOUT_GRID(0),
    VAR_LINK_MIC_BIZ_USER_SETTING_LAYOUT_FLOATING(1);

    public static final ProtoAdapter<LinkMicBizUserSettingLayout> ADAPTER = new LinkMicBizUserSettingLayoutAdapter();
    public final int value;

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Maps 0 and 1 to their constants and returns null for any other number, such as 2 or -1, so
     * callers must handle null.
     */
    public static LinkMicBizUserSettingLayout fromValue(int i) {
        if (i == 0) {
            return VAR_LINK_MIC_BIZ_USER_SETTING_LAYOUT_GRID;
        }
        if (i != 1) {
            return null;
        }
        return VAR_LINK_MIC_BIZ_USER_SETTING_LAYOUT_FLOATING;
    }

    LinkMicBizUserSettingLayout(int i) {
        this.value = i;
    }
}
