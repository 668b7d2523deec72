/*
 * Protobuf codec for AuthTokens. Encoding sends both strings through ProtoAdapter.STRING in tag
 * order and then appends any unknown bytes. Decoding rebuilds the strings in whatever order their
 * tags arrive.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AuthTokensAdapter extends ProtoAdapter<AuthTokens> {
    public AuthTokensAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AuthTokens.class);
    }

    @Override
    public final int encodedSize(AuthTokens value) {
        AuthTokens authTokens = value;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Each present string costs a key byte, a length varint and its UTF-8 bytes, and null
        // costs nothing; developer_token "abc" and user_token "hi" give 5 + 4 = 9.
        return protoAdapter.encodedSizeWithTag(1, authTokens.developer_token)
                + protoAdapter.encodedSizeWithTag(2, authTokens.user_token)
                + authTokens.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, AuthTokens value) throws IOException {
        AuthTokens authTokens = value;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(writer, 1, authTokens.developer_token);
        protoAdapter.encodeWithTag(writer, 2, authTokens.user_token);
        writer.writeBytes(authTokens.unknownFields());
    }

    @Override
    public final AuthTokens decode(ProtoReader reader) throws IOException {
        AuthTokens value = new AuthTokens();
        long beginMessage = reader.beginMessage();
        while (true) {
            // nextTag returns -1 once this message's length is used up, which ends the loop
            // through endMessage.
            int nextTag = reader.nextTag();
            switch (nextTag) {
                case -1:
                    reader.endMessage(beginMessage);
                    return value;
                case 1:
                    // A repeated tag 1 overwrites the earlier value, so the last one wins.
                    value.developer_token = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    value.user_token = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Other tags are skipped by decoding them with their wire type's raw adapter
                    // and discarding the result.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }
}
