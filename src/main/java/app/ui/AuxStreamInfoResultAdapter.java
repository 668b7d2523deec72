/*
 * Converts AuxStreamInfoResult to and from protobuf bytes. decode reads fields into a builder and
 * builds it. encode writes field 1 and then the kept unknown bytes, and encodedSize predicts that
 * same length. redact redacts the nested value and then strips unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AuxStreamInfoResultAdapter extends ProtoAdapter {
    public AuxStreamInfoResultAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AuxStreamInfoResult.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        AuxStreamInfoResultBuilder builder = new AuxStreamInfoResultBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            // A return of -1 from nextTag marks the end of this message's bytes.
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                // Any tag other than 1 is decoded raw by its wire encoding and kept, so
                // re-encoding preserves fields this code does not know.
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
                continue;
            }
            // If tag 1 occurs more than once, the last value replaces the earlier ones.
            builder.ret = LinkMicRtcAuxStreamInfo.ADAPTER.decode(reader);
        }
        reader.endMessage(beginMessage);
        // build throws when tag 1 never appeared.
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        AuxStreamInfoResult message = (AuxStreamInfoResult) o;
        LinkMicRtcAuxStreamInfo.ADAPTER.encodeWithTag(writer, 1, message.ret);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        AuxStreamInfoResult message = (AuxStreamInfoResult) o;
        // This must match encode byte for byte: the key, length prefix and nested body of field 1,
        // plus the kept unknown bytes.
        return LinkMicRtcAuxStreamInfo.ADAPTER.encodedSizeWithTag(1, message.ret) + message.unknownFields().size();
    }

    @Override
    public final Object redact(Object o) {
        AuxStreamInfoResultBuilder builder = ((AuxStreamInfoResult) o).newBuilder();
        builder.ret = LinkMicRtcAuxStreamInfo.ADAPTER.redact(builder.ret);
        builder.clearUnknownFields();
        return builder.build();
    }
}
