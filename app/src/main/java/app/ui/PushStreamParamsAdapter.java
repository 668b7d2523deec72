/*
 * Encodes and decodes PushStreamParams as a length-delimited protobuf message with tags 1 to 3 for
 * token, push_data and mix_stream, followed by any preserved unknown bytes. decode gathers tags
 * into a PushStreamParamsBuilder, whose build rejects a message missing any of the three.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PushStreamParamsAdapter extends ProtoAdapter<PushStreamParams> {
    public PushStreamParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PushStreamParams.class);
    }

    public int encodedSize(PushStreamParams value) {
        // Example: token "abc" costs 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5, and each bool
        // costs 2, for 9 in total. A false flag is still written, because a non-null required
        // value is always emitted.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.push_data) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.mix_stream) + value.unknownFields().size();
    }

    public void encode(ProtoWriter writer, PushStreamParams value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.push_data);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.mix_stream);
        // Unknown bytes follow the known fields unchanged.
        writer.writeBytes(value.unknownFields());
    }

    public PushStreamParams decode(ProtoReader reader) throws IOException {
        PushStreamParamsBuilder builder = new PushStreamParamsBuilder();
        long messageToken = reader.beginMessage();

        while (true) {
            while (true) {
                int tag = reader.nextTag();
                // A return of -1 marks the end of this message. endMessage closes it, and build
                // then checks the required fields.
                if (tag == -1) {
                    reader.endMessage(messageToken);
                    return builder.build();
                }

                // Repeated tags overwrite earlier values, so the last one wins.
                switch (tag) {
                    case 1:
                        builder.token = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        builder.pushData = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 3:
                        builder.mixStream = ProtoAdapter.BOOL.decode(reader);
                        break;
                    default:
                        // Unrecognised tags are decoded by wire type and kept for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object fieldValue = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, fieldValue);
                }
            }
        }
    }

    public PushStreamParams redact(PushStreamParams value) {
        PushStreamParamsBuilder builder = value.newBuilder();
        // The token and flags are kept; only unknown fields are stripped.
        builder.clearUnknownFields();
        return builder.build();
    }
}
