/*
 * Converts PlayAddrInfo to and from protobuf bytes using a single field, tag 1, which
 * ImageModel2.ADAPTER handles. encode writes that field and then the unknown bytes. encodedSize
 * must match exactly what encode emits, because callers rely on it for a length prefix.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * ProtoAdapter for PlayAddrInfo.
 *
 * Handles serialization and deserialization of messages.
 *
 * @see ProtoAdapter
 */
public final class PlayAddrInfoAdapter extends ProtoAdapter {
    public PlayAddrInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PlayAddrInfo.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        PlayAddrInfo result = new PlayAddrInfo();
        long _token = reader.beginMessage();
        for (int _tag; (_tag = reader.nextTag()) != -1;) {
            switch (_tag) {
                case 1:
                    result.play_addr = ImageModel2.ADAPTER.decode(reader);
                    break;

                default:
                    FieldEncoding _fieldEncoding = reader.peekFieldEncoding();
                    Object value = _fieldEncoding.rawProtoAdapter().decode(reader);
                    break;
            }
        }
        reader.endMessage(_token);
        return result;
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {

        PlayAddrInfo _size;
        _size = ((PlayAddrInfo) value);
        // Writes the nested image model with its tag and length; when play_addr is null, nothing
        // is written for it.
        ImageModel2.ADAPTER.encodeWithTag(writer, 1, _size.play_addr);
        // Appends the instance's unknown-field bytes unchanged after field 1; these are empty for
        // objects built by decode here.
        writer.writeBytes(_size.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {

        PlayAddrInfo _size;
        _size = ((PlayAddrInfo) value);
        return 0 + ImageModel2.ADAPTER.encodedSizeWithTag(1, _size.play_addr) + _size.unknownFields().size();
    }


}
