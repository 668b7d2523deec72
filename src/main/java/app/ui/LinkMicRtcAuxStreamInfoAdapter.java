/*
 * Reads and writes LinkMicRtcAuxStreamInfo as protobuf. decode loops over tags until the message
 * ends, filling a builder whose build rejects missing ids. encode writes field 1, field 2 and the
 * kept unknown bytes in that order, and encodedSize sums the same parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicRtcAuxStreamInfoAdapter extends ProtoAdapter {
    public LinkMicRtcAuxStreamInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicRtcAuxStreamInfo.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        LinkMicRtcAuxStreamInfoBuilder builder = new LinkMicRtcAuxStreamInfoBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Tag 1 falls through to stream_id below, tag 2 sets link_mic_id, and any other tag is
            // kept raw as an unknown field. A repeated tag overwrites the earlier value.
            if (nextTag != 1) {
                if (nextTag != 2) {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
                    continue;
                }
                builder.link_mic_id = ProtoAdapter.STRING.decode(reader);
                continue;
            }
            builder.stream_id = ProtoAdapter.STRING.decode(reader);
        }
        reader.endMessage(beginMessage);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        LinkMicRtcAuxStreamInfo message = (LinkMicRtcAuxStreamInfo) o;
        // Example: a stream_id of "ab" writes key byte 0x0A, a length of 2 and two bytes, four
        // bytes in all. encodedSize must report the same count.
        ProtoAdapter<String> adapter = ProtoAdapter.STRING;
        adapter.encodeWithTag(writer, 1, message.stream_id);
        adapter.encodeWithTag(writer, 2, message.link_mic_id);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        LinkMicRtcAuxStreamInfo message = (LinkMicRtcAuxStreamInfo) o;
        ProtoAdapter<String> adapter = ProtoAdapter.STRING;
        return adapter.encodedSizeWithTag(1, message.stream_id) + adapter.encodedSizeWithTag(2, message.link_mic_id)
                + message.unknownFields().size();
    }

    @Override
    public final Object redact(Object o) {
        LinkMicRtcAuxStreamInfoBuilder builder = ((LinkMicRtcAuxStreamInfo) o).newBuilder();
        // Only unknown fields are dropped. Both ids pass through unchanged, so the result still
        // builds.
        builder.clearUnknownFields();
        return builder.build();
    }
}
