/*
 * Wire enum for the link-mic share-revenue setting with three states: not set, open and closed.
 * Each constant carries its wire number, and fromValue maps a number back to a constant. A shared
 * ProtoAdapter handles encoding and decoding.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicShareRevenueSetting implements WireEnum {
    VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_NOT_SET(0),
    VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_OPEN(1),
    VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_CLOSE(2);
    
    public static final ProtoAdapter<LinkMicShareRevenueSetting> ADAPTER;
    /**
     * Wire number of this constant, fixed by its constructor argument, from 0 to 2.
     */
    public final int value;

    public final int getValue() {
        return this.value;
    }

    static {
        // Built in the static block, after the constants exist, because the adapter refers to this
        // enum's class.
        ADAPTER = new LinkMicShareRevenueSettingAdapter();
    }

    /**
     * Numbers 0, 1 and 2 map to the three constants; any other number, such as 3 or -1, yields
     * null rather than an exception.
     */
    public static LinkMicShareRevenueSetting fromValue(int i) {
        switch (i) {
            case 0:
                return VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_NOT_SET;
            case 1:
                return VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_OPEN;
            case 2:
                return VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_CLOSE;
            default:
                return null;
        }
    }

    private LinkMicShareRevenueSetting(int i) {
        this.value = i;
    }
}
