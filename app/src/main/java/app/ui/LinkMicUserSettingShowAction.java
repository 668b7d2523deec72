/*
 * Settings display actions (checked, not checked, hide, open and close), coded as protobuf numbers
 * 0 to 4. Here 0 is CHECKED rather than an unknown value, so a zero number decodes to CHECKED.
 * ADAPTER encodes through getValue and decodes through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicUserSettingShowAction implements WireEnum {
    VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_CHECKED(0),
    VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_NOT_CHECKED(1),
    VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_HIDE(2),
    VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_OPEN(3),
    VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_CLOSE(4);

    public static final ProtoAdapter<LinkMicUserSettingShowAction> ADAPTER = new LinkMicUserSettingShowActionAdapter();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    public static LinkMicUserSettingShowAction fromValue(int value) {
        if (value == 0) {
            return VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_CHECKED;
        }
        if (value == 1) {
            return VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_NOT_CHECKED;
        }
        if (value == 2) {
            return VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_HIDE;
        }
        if (value == 3) {
            return VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_OPEN;
        }
        // Only 4 gets past this check to CLOSE; 5 or any negative number returns null.
        if (value != 4) {
            return null;
        }
        return VAR_LINK_MIC_BIZ_USER_SETTING_SHOW_ACTION_CLOSE;
    }

    private LinkMicUserSettingShowAction(int value) {
        this.value = value;
    }
}
