/*
 * Maps ProfileMessage to protobuf wire bytes and back, with profile as its only known field,
 * string tag 1. decode reads tags until the end marker, then closes the message scope opened by
 * beginMessage.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProfileAdapter extends ProtoAdapter {
    public ProfileAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ProfileMessage.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ProfileMessage profileMessage = new ProfileMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    profileMessage.profile = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                // endMessage must receive the token that beginMessage returned, so the two calls
                // bracket the whole tag loop.
                protoReader.endMessage(beginMessage);
                return profileMessage;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
        ProfileMessage profileMessage = (ProfileMessage) value;
        String profile = profileMessage.profile;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // encodeWithTag writes nothing when profile is null, so an absent field costs no bytes.
        protoAdapter.encodeWithTag(protoWriter, 1, profile);
        protoWriter.writeBytes(profileMessage.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        ProfileMessage profileMessage = (ProfileMessage) value;
        // This must equal the bytes encode writes: for profile "abcd" it is 1 + 1 + 4 = 6, plus
        // unknownFields.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, profileMessage.profile) + profileMessage.unknownFields().size();
    }
}
