/*
 * Converts AuthStatus to and from protobuf bytes, with auth_status under tag 1 and auth_type under
 * tag 2, both as int32 varints. decode fills a fresh message field by field. encode and
 * encodedSize must agree byte for byte, because Wire sizes nested length prefixes from
 * encodedSize.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class AuthStatusAdapter extends ProtoAdapter {
    public AuthStatusAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AuthStatus.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        AuthStatus message = new AuthStatus();
        // The token marks this message's bounds; nextTag returns -1 at its end, and
        // endMessage(token) must close it.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                message.auth_status = ProtoAdapter.INT32.decode(reader);
            }
            else if (tag == 2) {
                message.auth_type = ProtoAdapter.INT32.decode(reader);
            }
            else {
                // Unknown tags are read and dropped so the reader moves past them; they are not
                // kept on the message.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }
        reader.endMessage(token);
        return message;
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        AuthStatus message = (AuthStatus) obj;
        ProtoAdapter.INT32.encodeWithTag(writer, 1, message.auth_status);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, message.auth_type);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        AuthStatus message = (AuthStatus) obj;
        return message.unknownFields().size()
                + ProtoAdapter.INT32.encodedSizeWithTag(1, message.auth_status)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, message.auth_type);
    }
}
