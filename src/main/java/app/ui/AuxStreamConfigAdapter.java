/*
 * Protobuf adapter for AuxStreamConfig2 that writes stream_id as a string under tag 1 and width,
 * height and fps as INT64 under tags 2 to 4, followed by any unknown bytes. decode collects fields
 * into an AuxStreamConfigBuilder in whatever order they arrive and builds once the message ends,
 * so all four must be present.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AuxStreamConfigAdapter extends ProtoAdapter<AuxStreamConfig2> {
    public AuxStreamConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AuxStreamConfig2.class);
    }

    public int encodedSize(AuxStreamConfig2 linkMicRtcAuxStreamConfig) {
        // Example: width 1280 under tag 2 takes one tag byte plus a two-byte varint, 3 bytes in
        // all, while a negative INT64 takes a ten-byte varint. The sum must equal what encode
        // writes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicRtcAuxStreamConfig.stream_id)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, linkMicRtcAuxStreamConfig.width)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, linkMicRtcAuxStreamConfig.height)
                + ProtoAdapter.INT64.encodedSizeWithTag(4, linkMicRtcAuxStreamConfig.fps)
                + linkMicRtcAuxStreamConfig.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, AuxStreamConfig2 linkMicRtcAuxStreamConfig) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, linkMicRtcAuxStreamConfig.stream_id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, linkMicRtcAuxStreamConfig.width);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, linkMicRtcAuxStreamConfig.height);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, linkMicRtcAuxStreamConfig.fps);
        // Unknown fields go last, after all known tags.
        protoWriter.writeBytes(linkMicRtcAuxStreamConfig.unknownFields());
    }

    public AuxStreamConfig2 decode(ProtoReader protoReader) throws IOException {
        AuxStreamConfigBuilder auxStreamConfigBuilder = new AuxStreamConfigBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // Any tag other than -1 is a field, and -1 means the nested message is finished.
            if (nextTag != -1) {
                if (nextTag == 1) {
                    auxStreamConfigBuilder.streamId = (ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 2) {
                    auxStreamConfigBuilder.width = (ProtoAdapter.INT64.decode(protoReader));
                } else if (nextTag == 3) {
                    auxStreamConfigBuilder.height = (ProtoAdapter.INT64.decode(protoReader));
                } else if (nextTag != 4) {
                    // Reached only for tags outside 1 to 4, since tag 4 goes to the else branch
                    // below. These fields are kept raw with their wire type.
                    FieldEncoding nextFieldEncoding = protoReader.peekFieldEncoding();
                    auxStreamConfigBuilder.addUnknownField(nextTag, nextFieldEncoding, nextFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // A repeated tag overwrites the value read before it.
                    auxStreamConfigBuilder.fps = (ProtoAdapter.INT64.decode(protoReader));
                }
            } else {
                // The message scope is closed before build, which then throws if any of the four
                // fields never arrived.
                protoReader.endMessage(token);
                return auxStreamConfigBuilder.build();
            }
        }
    }

    public AuxStreamConfig2 redact(AuxStreamConfig2 linkMicRtcAuxStreamConfig) {
        // Only unknown fields are dropped, and the four known fields are copied through unchanged.
        AuxStreamConfigBuilder newBuilder = linkMicRtcAuxStreamConfig.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
