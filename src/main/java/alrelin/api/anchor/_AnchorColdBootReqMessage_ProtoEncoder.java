/*
 * Encodes a cold-boot request as three boolean flags at fields 1, 2 and 3, each written as a
 * varint 1 or 0.
 */
package alrelin.api.anchor;

import app.ui.ProtoEncoder;
import app.ui.ProtoWriter2;

public final class _AnchorColdBootReqMessage_ProtoEncoder implements ProtoEncoder {
    @Override
    public final void encode(ProtoWriter2 protoWriter, Object message) {
        AnchorColdBootReqMessage anchorColdBootReqMessage = (AnchorColdBootReqMessage) message;
        int useLivePodcastResponse = anchorColdBootReqMessage.useLivePodcastResponse ? 1 : 0;
        // Each field is written even when it is false, so the output always holds all three tags,
        // each with wire type 0 (varint).
        protoWriter.writeTag(1, 0);
        protoWriter.writeVarint32(useLivePodcastResponse);
        int canBeLivePodcast = anchorColdBootReqMessage.canBeLivePodcast ? 1 : 0;
        protoWriter.writeTag(2, 0);
        protoWriter.writeVarint32(canBeLivePodcast);
        int enableLiveVideo = anchorColdBootReqMessage.enableLiveVideo ? 1 : 0;
        protoWriter.writeTag(3, 0);
        protoWriter.writeVarint32(enableLiveVideo);
    }
}
