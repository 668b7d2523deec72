/*
 * Converts a sync-status message between objects and the protobuf wire format through the Wire
 * runtime: a platform name under tag 1, a nickname under tag 2 and a full-sync flag under tag 3.
 * encodedSize and encode cover the same three fields plus any held unknown bytes, so the size
 * reported up front matches what encode writes. decode fills a new object field by field until the
 * message ends.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PlatformAccountAdapter extends ProtoAdapter {
    public PlatformAccountAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SyncStatus.class);
    }

    @Override
    public final int encodedSize(Object value) {
        SyncStatus syncStatus = (SyncStatus) value;
        // Example: platform_name "ab" costs 1 tag byte + 1 length byte + 2 bytes = 4, and
        // full_synced true costs 2. A null field adds 0, because Wire skips null values.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, syncStatus.platform_name) + ProtoAdapter.STRING.encodedSizeWithTag(2, syncStatus.nickname) + ProtoAdapter.BOOL.encodedSizeWithTag(3, syncStatus.full_synced) + syncStatus.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        SyncStatus syncStatus = (SyncStatus) value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, syncStatus.platform_name);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, syncStatus.nickname);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, syncStatus.full_synced);
        writer.writeBytes(syncStatus.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        SyncStatus syncStatus = new SyncStatus();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 once the reader reaches the end of this message's bytes.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                syncStatus.platform_name = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                syncStatus.nickname = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 3) {
                // Any other tag is read with the adapter for its wire type and then dropped, so it
                // is skipped and not kept in unknownFields.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                syncStatus.full_synced = ProtoAdapter.BOOL.decode(protoReader);
            }
        }
        // Pairs with beginMessage, and the token restores the reader's outer limit so the caller
        // can read on past this message.
        protoReader.endMessage(beginMessage);
        return syncStatus;
    }
}
