/*
 * Immutable Wire protobuf message carrying a required network-quality enum (tag 1) and a required
 * string link_mic_id (tag 2). ADAPTER handles the wire format. newBuilder yields an editable copy
 * for LinkMicRtcNetworkInfoBuilder. Unrecognized bytes are held in unknownFields so they can be
 * written back out.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicRtcNetworkInfo extends Message<LinkMicRtcNetworkInfo, LinkMicRtcNetworkInfoBuilder> {
    public static final ProtoAdapter<LinkMicRtcNetworkInfo> ADAPTER = new LinkMicRtcNetworkInfoAdapter();
    /**
     * Default enum constant for network_quality. The builder still requires the field to be set
     * explicitly.
     */
    public static final RtcNetworkQuality DEFAULT_NETWORK_QUALITY = RtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_UNDEFINED;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicRtcNetworkQuality#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final RtcNetworkQuality network_quality;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String link_mic_id;

    /**
     * Convenience constructor that attaches no unknown fields.
     */
    public LinkMicRtcNetworkInfo(RtcNetworkQuality rtcNetworkQuality, String str) {
        this(rtcNetworkQuality, str, ByteString.EMPTY);
    }

    public LinkMicRtcNetworkInfo(RtcNetworkQuality rtcNetworkQuality, String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.network_quality = rtcNetworkQuality;
        this.link_mic_id = str;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicRtcNetworkInfo)) {
            return false;
        }
        LinkMicRtcNetworkInfo linkMicRtcNetworkInfo = (LinkMicRtcNetworkInfo) obj;
        // Compares unknown fields first, then both required fields. The required fields are used
        // directly because the builder only builds when they are non-null.
        return unknownFields().equals(linkMicRtcNetworkInfo.unknownFields()) && this.network_quality.equals(linkMicRtcNetworkInfo.network_quality) && this.link_mic_id.equals(linkMicRtcNetworkInfo.link_mic_id);
    }

    public final int hashCode() {
        // A stored value of 0 means the hash has not been computed yet.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Combines the parts with multiplier 37 in order: unknown fields, quality, id. Int
        // overflow simply wraps.
        int hashCode = (((unknownFields().hashCode() * 37) + this.network_quality.hashCode()) * 37) + this.link_mic_id.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public final LinkMicRtcNetworkInfoBuilder newBuilder() {
        LinkMicRtcNetworkInfoBuilder linkMicRtcNetworkInfoBuilder = new LinkMicRtcNetworkInfoBuilder();
        linkMicRtcNetworkInfoBuilder.network_quality = this.network_quality;
        linkMicRtcNetworkInfoBuilder.link_mic_id = this.link_mic_id;
        // Unknown fields travel with the copy, so re-encoding keeps them.
        linkMicRtcNetworkInfoBuilder.addUnknownFields(unknownFields());
        return linkMicRtcNetworkInfoBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", network_quality=");
        sb.append(this.network_quality);
        sb.append(", link_mic_id=");
        sb.append(this.link_mic_id);
        // Both appends begin with ", ". Replacing the first two characters leaves the label
        // followed by {network_quality=..., link_mic_id=...}.
        sb.replace(0, 2, "FuncParamsX56f305204fa822a9{");
        sb.append('}');
        return sb.toString();
    }
}
