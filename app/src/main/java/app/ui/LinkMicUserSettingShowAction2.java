/*
 * Five show actions for a user setting, numbered 0 to 4, are encoded through the Wire protobuf
 * library. getValue returns the number given to the constructor, and fromValue picks the constant
 * for a number by testing 0, 1, 2 and 3 in turn, with 4 last. ADAPTER is the ProtoAdapter instance
 * for the type.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicUserSettingShowAction2 implements WireEnum {
    VAR_LINKMIC_USER_SETTING_SHOW_ACTION_CHECKED(0),
    VAR_LINKMIC_USER_SETTING_SHOW_ACTION_NOT_CHECKED(1),
    VAR_LINKMIC_USER_SETTING_SHOW_ACTION_HIDE(2),
    VAR_LINKMIC_USER_SETTING_SHOW_ACTION_OPEN(3),
    VAR_LINKMIC_USER_SETTING_SHOW_ACTION_CLOSE(4);
    
    public static final ProtoAdapter<LinkMicUserSettingShowAction2> ADAPTER = new LinkMicUserSettingShowAction2Adapter();
    public final int value;

    private LinkMicUserSettingShowAction2(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static LinkMicUserSettingShowAction2 fromValue(int i) {
        if (i == 0) {
            return VAR_LINKMIC_USER_SETTING_SHOW_ACTION_CHECKED;
        }
        if (i == 1) {
            return VAR_LINKMIC_USER_SETTING_SHOW_ACTION_NOT_CHECKED;
        }
        if (i == 2) {
            return VAR_LINKMIC_USER_SETTING_SHOW_ACTION_HIDE;
        }
        if (i == 3) {
            return VAR_LINKMIC_USER_SETTING_SHOW_ACTION_OPEN;
        }
        // Any number except 0 to 4 returns null, so callers decoding a show action must handle a
        // null result.
        if (i != 4) {
            return null;
        }
        return VAR_LINKMIC_USER_SETTING_SHOW_ACTION_CLOSE;
    }
}
