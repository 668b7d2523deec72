/*
 * Wire adapter that converts AdaptiveRtcMediaInfo to and from protobuf bytes and hands the nested
 * tag-1 message to LinkMicAdaptiveRtcMediaInfo.ADAPTER. encodedSize and encode must cover the same
 * fields so that the length prefix written for this message matches its body.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AdaptiveRtcMediaInfoAdapter extends ProtoAdapter<AdaptiveRtcMediaInfo> {
    public AdaptiveRtcMediaInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AdaptiveRtcMediaInfo.class);
    }

    public int encodedSize(AdaptiveRtcMediaInfo adaptiveRtcMediaInfo) {
        // Adds the tagged size of the nested message to the raw unknown-field bytes, and it has to
        // agree byte for byte with what encode writes.
        return LinkMicAdaptiveRtcMediaInfo.ADAPTER.encodedSizeWithTag(1, adaptiveRtcMediaInfo.media_info)
                + adaptiveRtcMediaInfo.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, AdaptiveRtcMediaInfo adaptiveRtcMediaInfo) throws IOException {
        LinkMicAdaptiveRtcMediaInfo.ADAPTER.encodeWithTag(protoWriter, 1, adaptiveRtcMediaInfo.media_info);
        // Unknown fields are written after the known field, so their original position among the
        // fields is not kept.
        protoWriter.writeBytes(adaptiveRtcMediaInfo.unknownFields());
    }

    public AdaptiveRtcMediaInfo decode(ProtoReader protoReader) throws IOException {
        AdaptiveRtcMediaInfoBuilder adaptiveRtcMediaInfoBuilder = new AdaptiveRtcMediaInfoBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means this message's bytes are used up, and endMessage closes the scope that
            // beginMessage opened; build then throws if tag 1 never appeared.
            if (nextTag == -1) {
                protoReader.endMessage(token);
                return adaptiveRtcMediaInfoBuilder.build();
            } else if (nextTag != 1) {
                // Any other tag is read with the raw adapter for its wire type and kept, so a
                // later encode writes it back out.
                FieldEncoding nextFieldEncoding = protoReader.peekFieldEncoding();
                adaptiveRtcMediaInfoBuilder.addUnknownField(nextTag, nextFieldEncoding, nextFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A repeated tag 1 overwrites the earlier value, so the last one wins.
                adaptiveRtcMediaInfoBuilder.mediaInfo = LinkMicAdaptiveRtcMediaInfo.ADAPTER.decode(protoReader);
            }
        }
    }

    public AdaptiveRtcMediaInfo redact(AdaptiveRtcMediaInfo adaptiveRtcMediaInfo) {
        AdaptiveRtcMediaInfoBuilder newBuilder = adaptiveRtcMediaInfo.newBuilder();
        // Redacts the nested message through its own adapter and then drops unknown fields, whose
        // content this adapter cannot inspect.
        newBuilder.mediaInfo = LinkMicAdaptiveRtcMediaInfo.ADAPTER.redact(newBuilder.mediaInfo);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
