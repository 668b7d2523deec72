/*
 * Encodes and decodes AppleMusicHolder as a length-delimited protobuf message, handing the nested
 * tag 1 to AuthTokens.ADAPTER. encodedSize and encode must count and write the same fields,
 * because Wire writes the size as the length prefix before encode runs.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AppleMusicHolderAdapter extends ProtoAdapter<AppleMusicHolder> {
    public AppleMusicHolderAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AppleMusicHolder.class);
    }

    @Override
    public final int encodedSize(AppleMusicHolder value) {
        AppleMusicHolder holder = value;
        // Zero when the token is null; otherwise it is key byte plus length varint plus nested
        // size, so a 5-byte AuthTokens counts 1 + 1 + 5 = 7.
        int encodedSizeWithTag = AuthTokens.ADAPTER.encodedSizeWithTag(1, holder.apple_music_token);
        return holder.unknownFields().size() + encodedSizeWithTag;
    }

    @Override
    public final void encode(ProtoWriter writer, AppleMusicHolder value) throws IOException {
        AppleMusicHolder holder = value;
        AuthTokens.ADAPTER.encodeWithTag(writer, 1, holder.apple_music_token);
        writer.writeBytes(holder.unknownFields());
    }

    @Override
    public final AppleMusicHolder decode(ProtoReader reader) throws IOException {
        AppleMusicHolder holder = new AppleMusicHolder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            switch (nextTag) {
                case -1:
                    reader.endMessage(beginMessage);
                    return holder;
                case 1:
                    holder.apple_music_token = AuthTokens.ADAPTER.decode(reader);
                    break;
                default:
                    // Unknown tags are read and discarded, so a decoded holder's unknownFields
                    // stay empty and re-encoding drops them.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
    }
}
