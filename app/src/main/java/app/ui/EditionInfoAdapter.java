/*
 * Wire adapter that turns EditionInfo into length-delimited protobuf bytes and back: tag 1 is uid
 * as string, 2 is edition_no as int32, 3 and 4 are start_time and end_time as int64. encode writes
 * the fields by tag and then the stored unknown fields, and encodedSize adds the same pieces so it
 * matches what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class EditionInfoAdapter extends ProtoAdapter {
    public EditionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, EditionInfo.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        EditionInfo editionInfo = new EditionInfo();
        // The token from beginMessage must be handed back to endMessage once nextTag returns -1,
        // which closes this message's bounds on the reader.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return editionInfo;
            } else if (nextTag == 1) {
                // A tag seen twice simply overwrites the field, so the later value wins.
                editionInfo.uid = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                editionInfo.edition_no = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 3) {
                editionInfo.start_time = ProtoAdapter.INT64.decode(protoReader);
            } else if (nextTag != 4) {
                // Any other tag is read with the decoder for its wire type and discarded, which
                // keeps the reader in step; such fields are not kept in unknownFields.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                editionInfo.end_time = ProtoAdapter.INT64.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
        EditionInfo editionInfo = (EditionInfo) value;
        ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
        String uid = editionInfo.uid;
        // Wire's encodeWithTag writes nothing for a null value, so unset fields cost no bytes.
        stringAdapter.encodeWithTag(protoWriter, 1, uid);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, editionInfo.edition_no);
        ProtoAdapter<Long> int64Adapter = ProtoAdapter.INT64;
        int64Adapter.encodeWithTag(protoWriter, 3, editionInfo.start_time);
        int64Adapter.encodeWithTag(protoWriter, 4, editionInfo.end_time);
        protoWriter.writeBytes(editionInfo.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        EditionInfo editionInfo = (EditionInfo) value;
        String uid = editionInfo.uid;
        return ProtoAdapter.STRING.encodedSizeWithTag(1, uid) + ProtoAdapter.INT32.encodedSizeWithTag(2, editionInfo.edition_no) + ProtoAdapter.INT64.encodedSizeWithTag(3, editionInfo.start_time) + ProtoAdapter.INT64.encodedSizeWithTag(4, editionInfo.end_time) + editionInfo.unknownFields().size();
    }
}
