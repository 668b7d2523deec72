/*
 * Wire enum giving five setting value types the numbers 0 to 4. getValue returns the stored
 * number, fromValue performs the reverse lookup, and ADAPTER is its ProtoAdapter.
 * LiveSettingKind.into produces these constants.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LiveSettingType implements WireEnum {
    VAR_LIVE_SETTING_TYPE_BOOL(0),
    VAR_LIVE_SETTING_TYPE_INTEGER(1),
    VAR_LIVE_SETTING_TYPE_LONG(2),
    VAR_LIVE_SETTING_TYPE_FLOAT(3),
    VAR_LIVE_SETTING_TYPE_STRING(4);
    
    public static final ProtoAdapter<LiveSettingType> ADAPTER = new LiveSettingTypeAdapter();
    public final int value;

    private LiveSettingType(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static LiveSettingType fromValue(int i) {
        if (i == 0) {
            return VAR_LIVE_SETTING_TYPE_BOOL;
        }
        if (i == 1) {
            return VAR_LIVE_SETTING_TYPE_INTEGER;
        }
        if (i == 2) {
            return VAR_LIVE_SETTING_TYPE_LONG;
        }
        if (i == 3) {
            return VAR_LIVE_SETTING_TYPE_FLOAT;
        }
        // Numbers outside 0 to 4, such as -1, return null.
        if (i != 4) {
            return null;
        }
        return VAR_LIVE_SETTING_TYPE_STRING;
    }
}
