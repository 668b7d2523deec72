/*
 * Maps the Wire wire values of a feature's display status to enum constants. The declaration order
 * makes each ordinal equal its wire value, 0 to 3, and other files switch on the ordinal.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FeatureStatus implements WireEnum {
    FEATURE_STATUS_UNKNOWN(0),
    FEATURE_STATUS_SHOW(1),
    FEATURE_STATUS_DISABLED(2),
    FEATURE_STATUS_HIDE(3);
    
    public static final ProtoAdapter<FeatureStatus> ADAPTER = new FeatureStatusAdapter();
    public final int value;

    private FeatureStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 3. For example, 7 gives null.
     */
    public static FeatureStatus fromValue(int i) {
        if (i == 0) {
            return FEATURE_STATUS_UNKNOWN;
        }
        if (i == 1) {
            return FEATURE_STATUS_SHOW;
        }
        if (i == 2) {
            return FEATURE_STATUS_DISABLED;
        }
        if (i != 3) {
            return null;
        }
        return FEATURE_STATUS_HIDE;
    }

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    /**
     * An unset status (UNKNOWN) counts as enabled, the same as SHOW.
     */
    public boolean isEnable() {
        return this == FEATURE_STATUS_SHOW || this == FEATURE_STATUS_UNKNOWN;
    }
}
