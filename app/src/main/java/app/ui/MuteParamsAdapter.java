/*
 * Encodes MuteParams as protobuf field 1, a bool, followed by any saved unknown bytes, and decodes
 * it back through MuteParamsBuilder.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MuteParamsAdapter extends ProtoAdapter<MuteParams> {
    public MuteParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MuteParams.class);
    }

    @Override
    public MuteParams decode(ProtoReader reader) throws IOException {
        MuteParamsBuilder builder = new MuteParamsBuilder();
        // The token must be returned to endMessage after the loop.
        long token = reader.beginMessage();
        for (int nextTag; (nextTag = reader.nextTag()) != -1;) {
            switch (nextTag) {
                case 1:  {
                    // If tag 1 repeats, the last value wins.
                    builder.mute = ProtoAdapter.BOOL.decode(reader);
                    continue;
                }
                default: {
                    // Unrecognised tags are kept raw so that a later encode writes them back.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // Throws if tag 1 never appeared.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, MuteParams value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.mute);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(MuteParams value) {
        // One tag byte plus one varint byte, so with no unknown fields the size is 2.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.mute) + value.unknownFields().size();
    }

    @Override
    public MuteParams redact(MuteParams value) {
        // Removes only the unknown fields; the flag stays.
        MuteParamsBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
