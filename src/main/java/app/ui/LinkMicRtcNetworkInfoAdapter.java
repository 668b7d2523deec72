/*
 * Reads and writes LinkMicRtcNetworkInfo on the protobuf wire and makes redacted copies. Encoding
 * writes the enum, then the string, then the preserved unknown bytes. Decoding collects tags into
 * LinkMicRtcNetworkInfoBuilder and does not fail at once on enum numbers it cannot map; the
 * unknown-enum handling is in the catch block.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicRtcNetworkInfoAdapter extends ProtoAdapter {
    public LinkMicRtcNetworkInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicRtcNetworkInfo.class);
    }

    public final int encodedSize(Object obj) {
        LinkMicRtcNetworkInfo linkMicRtcNetworkInfo = (LinkMicRtcNetworkInfo) obj;
        // Must equal the byte count encode produces. The enum is sized as a varint and the string
        // as its UTF-8 bytes with a length prefix.
        return RtcNetworkQuality.ADAPTER.encodedSizeWithTag(1, linkMicRtcNetworkInfo.network_quality) + ProtoAdapter.STRING.encodedSizeWithTag(2, linkMicRtcNetworkInfo.link_mic_id) + linkMicRtcNetworkInfo.unknownFields().size();
    }

    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LinkMicRtcNetworkInfo linkMicRtcNetworkInfo = (LinkMicRtcNetworkInfo) obj;
        RtcNetworkQuality.ADAPTER.encodeWithTag(protoWriter, 1, linkMicRtcNetworkInfo.network_quality);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, linkMicRtcNetworkInfo.link_mic_id);
        // Unknown bytes are appended after the two known fields.
        protoWriter.writeBytes(linkMicRtcNetworkInfo.unknownFields());
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        LinkMicRtcNetworkInfoBuilder linkMicRtcNetworkInfoBuilder = new LinkMicRtcNetworkInfoBuilder();
        // The token from beginMessage must be handed to endMessage to close this message's bounds.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // At the end of the message, build rejects data missing either required field.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return linkMicRtcNetworkInfoBuilder.build();
            } else if (nextTag == 1) {
                try {
                    // Example: if the only tag 1 carries a number with no matching constant, the
                    // catch leaves network_quality null, and build later reports the field
                    // missing. If a valid value came earlier, that value survives instead.
                    linkMicRtcNetworkInfoBuilder.network_quality = RtcNetworkQuality.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // Unknown enum values are kept as unknown varint fields
                    linkMicRtcNetworkInfoBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                }
            } else if (nextTag != 2) {
                // Other tags are read with their wire type's raw adapter and kept as unknown
                // fields.
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                linkMicRtcNetworkInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // A repeated tag 2 keeps the last string read.
                linkMicRtcNetworkInfoBuilder.link_mic_id = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    /**
     * Neither field is redacted here; only unknown fields are removed from the copy.
     */
    public final Object redact(Object obj) {
        LinkMicRtcNetworkInfoBuilder newBuilder = ((LinkMicRtcNetworkInfo) obj).newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
