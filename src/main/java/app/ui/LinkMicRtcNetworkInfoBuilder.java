/*
 * Mutable builder that assembles LinkMicRtcNetworkInfo and refuses to build until both the quality
 * enum and the id string are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicRtcNetworkInfoBuilder extends Message.Builder<LinkMicRtcNetworkInfo, LinkMicRtcNetworkInfoBuilder> {
    public String link_mic_id;
    public RtcNetworkQuality network_quality;

    public final LinkMicRtcNetworkInfo build() {
        // Only null counts as missing, for either field. Both names are reported together.
        if (this.network_quality == null || this.link_mic_id == null) {
            ProtoFieldUtils.missingRequiredFields(this.network_quality, "network_quality", this.link_mic_id, "link_mic_id");
            throw null;
        }
        return new LinkMicRtcNetworkInfo(this.network_quality, this.link_mic_id, buildUnknownFields());
    }
}
