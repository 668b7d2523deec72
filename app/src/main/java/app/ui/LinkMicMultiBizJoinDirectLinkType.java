/*
 * Wire protobuf enum for the media type of a multi-biz direct link join, with video as 0 and audio
 * as 1. ADAPTER decodes through fromValue, and getValue gives the encoded number.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicMultiBizJoinDirectLinkType implements WireEnum {
    VAR_LINK_MIC_MULTI_BIZ_JOIN_DIRECT_LINK_TYPE_VIDEO(0),
    VAR_LINK_MIC_MULTI_BIZ_JOIN_DIRECT_LINK_TYPE_AUDIO(1);

    public static final ProtoAdapter<LinkMicMultiBizJoinDirectLinkType> ADAPTER = new LinkMicMultiBizJoinDirectLinkTypeAdapter();
    public final int value;

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Only 0 and 1 map to constants, and every other number returns null. For example, 5 yields
     * null rather than a default.
     */
    public static LinkMicMultiBizJoinDirectLinkType fromValue(int i) {
        if (i == 0) {
            return VAR_LINK_MIC_MULTI_BIZ_JOIN_DIRECT_LINK_TYPE_VIDEO;
        }
        if (i != 1) {
            return null;
        }
        return VAR_LINK_MIC_MULTI_BIZ_JOIN_DIRECT_LINK_TYPE_AUDIO;
    }

    LinkMicMultiBizJoinDirectLinkType(int i) {
        this.value = i;
    }
}
