/*
 * Wire enum naming five setting value types with the numbers 0 to 4. getValue returns a constant's
 * number, fromValue maps a number back, and ADAPTER is the ProtoAdapter used to encode it.
 * LinkMicSettingKind.into returns these constants.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicSettingType implements WireEnum {
    VAR_LINK_MIC_SETTING_TYPE_BOOL(0),
    VAR_LINK_MIC_SETTING_TYPE_INTEGER(1),
    VAR_LINK_MIC_SETTING_TYPE_LONG(2),
    VAR_LINK_MIC_SETTING_TYPE_FLOAT(3),
    VAR_LINK_MIC_SETTING_TYPE_STRING(4);
    
    public static final ProtoAdapter<LinkMicSettingType> ADAPTER = new LinkMicSettingTypeAdapter();
    public final int value;

    private LinkMicSettingType(int i) {
        this.value = i;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    public static LinkMicSettingType fromValue(int i) {
        if (i == 0) {
            return VAR_LINK_MIC_SETTING_TYPE_BOOL;
        }
        if (i == 1) {
            return VAR_LINK_MIC_SETTING_TYPE_INTEGER;
        }
        if (i == 2) {
            return VAR_LINK_MIC_SETTING_TYPE_LONG;
        }
        if (i == 3) {
            return VAR_LINK_MIC_SETTING_TYPE_FLOAT;
        }
        // Values above 4 or below 0 return null; for example, fromValue(5) is null.
        if (i != 4) {
            return null;
        }
        return VAR_LINK_MIC_SETTING_TYPE_STRING;
    }
}
