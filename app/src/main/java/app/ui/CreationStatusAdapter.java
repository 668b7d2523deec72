/*
 * Converts CreationStatus to and from protobuf bytes. decode fills a new instance from tagged
 * values, while encodedSize and encode walk the same three tags in the same order, so the computed
 * size matches what encode writes. Tag 2 carries now_post_camera_type and tag 3 carries
 * now_creation_type, which is not the order the fields are declared in.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CreationStatusAdapter extends ProtoAdapter {
    public CreationStatusAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CreationStatus.class);
    }

    @Override
    public final Object decode(final ProtoReader reader) throws IOException {
        final CreationStatus creationStatus = new CreationStatus();
        final long beginMessage = reader.beginMessage();
        for (; ; ) {
            final int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1: {
                    // expired_at is read as a varint int64; a repeated tag 1 overwrites the
                    // earlier value.
                    creationStatus.expired_at = INT64.decode(reader);
                    continue;
                }
                case 2: {
                    creationStatus.now_post_camera_type = INT32.decode(reader);
                    continue;
                }
                case 3: {
                    creationStatus.now_creation_type = INT32.decode(reader);
                    continue;
                }
                default: {
                    // Skips a field this schema does not know by reading it with the adapter for
                    // its wire encoding and dropping the result.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    continue;
                }
            }
        }
        reader.endMessage(beginMessage);
        return creationStatus;
    }

    @Override
    public final int encodedSize(final Object o) {
        final CreationStatus creationStatus = (CreationStatus) o;
        // For example, expired_at 1 and now_creation_type 2, with the other field null, give (1+1)
        // + 0 + (1+1) = 4 bytes.
        return INT64.encodedSizeWithTag(1, creationStatus.expired_at) + INT32.encodedSizeWithTag(2, creationStatus.now_post_camera_type) + INT32.encodedSizeWithTag(3, creationStatus.now_creation_type) + creationStatus.unknownFields().size();
    }

    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) throws IOException {
        final CreationStatus creationStatus = (CreationStatus) o;
        // Null fields are written as nothing, matching the 0 that encodedSize counts for them.
        // Unknown bytes go last and are empty for instances that decode creates.
        INT64.encodeWithTag(protoWriter, 1, creationStatus.expired_at);
        INT32.encodeWithTag(protoWriter, 2, creationStatus.now_post_camera_type);
        INT32.encodeWithTag(protoWriter, 3, creationStatus.now_creation_type);
        protoWriter.writeBytes(creationStatus.unknownFields());
    }
}
