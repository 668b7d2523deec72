/*
 * Wire protobuf enum naming what fills a link mic position: an empty slot, an RTC user id, an RTC
 * stream id, or a live user id, numbered 0 to 3. ADAPTER decodes through fromValue, and
 * PosIdentityType.into converts to these constants.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicPosIdentityType implements WireEnum {
    VAR_LINK_MIC_POS_IDENTITY_TYPE_EMPTY_SLOT(0),
    VAR_LINK_MIC_POS_IDENTITY_TYPE_RTC_USER_ID(1),
    VAR_LINK_MIC_POS_IDENTITY_TYPE_RTC_STREAM_ID(2),
    VAR_LINK_MIC_POS_IDENTITY_TYPE_LIVE_USER_ID(3);

    public static final ProtoAdapter<LinkMicPosIdentityType> ADAPTER = new LinkMicPosIdentityTypeAdapter();
    public final int value;

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Each number from 0 to 3 maps to the constant with the same value, and anything else returns
     * null. For example, 3 yields the live user id constant and 4 yields null.
     */
    public static LinkMicPosIdentityType fromValue(int i) {
        if (i == 0) {
            return VAR_LINK_MIC_POS_IDENTITY_TYPE_EMPTY_SLOT;
        }
        if (i == 1) {
            return VAR_LINK_MIC_POS_IDENTITY_TYPE_RTC_USER_ID;
        }
        if (i == 2) {
            return VAR_LINK_MIC_POS_IDENTITY_TYPE_RTC_STREAM_ID;
        }
        if (i != 3) {
            return null;
        }
        return VAR_LINK_MIC_POS_IDENTITY_TYPE_LIVE_USER_ID;
    }

    LinkMicPosIdentityType(int i) {
        this.value = i;
    }
}
