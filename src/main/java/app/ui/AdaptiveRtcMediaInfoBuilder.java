/*
 * Mutable builder for AdaptiveRtcMediaInfo whose build enforces the required media_info field.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AdaptiveRtcMediaInfoBuilder extends Message.Builder<AdaptiveRtcMediaInfo, AdaptiveRtcMediaInfoBuilder> {
    public LinkMicAdaptiveRtcMediaInfo mediaInfo;

    public AdaptiveRtcMediaInfo build() {
        LinkMicAdaptiveRtcMediaInfo linkMicAdaptiveRtcMediaInfo = this.mediaInfo;
        // Only a non-null media_info yields a message, and the unknown fields gathered through
        // addUnknownField are attached to it here.
        if (linkMicAdaptiveRtcMediaInfo != null) {
            return new AdaptiveRtcMediaInfo(linkMicAdaptiveRtcMediaInfo, buildUnknownFields());
        }
        MessageChecks.throwMissingFields(linkMicAdaptiveRtcMediaInfo, "media_info");
        // throwMissingFields always throws
        throw null;
    }
}
