/*
 * Collects stream_id and link_mic_id from the adapter or from newBuilder. build returns a
 * LinkMicRtcAuxStreamInfo only when both are set; otherwise it passes both names to the
 * missing-field helper and then throws.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicRtcAuxStreamInfoBuilder extends Message.Builder<LinkMicRtcAuxStreamInfo, LinkMicRtcAuxStreamInfoBuilder> {
    public String stream_id;
    public String link_mic_id;

    @Override
    public final LinkMicRtcAuxStreamInfo build() {
        String streamId = stream_id;
        if (streamId == null || link_mic_id == null) {
            RequiredFieldCheck.missingRequiredFields(streamId, "stream_id", link_mic_id, "link_mic_id");
            throw null;
        }
        return new LinkMicRtcAuxStreamInfo(stream_id, link_mic_id, buildUnknownFields());
    }
}
