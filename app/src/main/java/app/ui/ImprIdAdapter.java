/*
 * Converts ImprIdMessage to and from protobuf bytes. Unlike the sibling adapters, its one string
 * field, impr_id, uses tag 2, and decode, encode and encodedSize must all agree on that number.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class ImprIdAdapter extends ProtoAdapter {
    public ImprIdAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ImprIdMessage.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ImprIdMessage imprIdMessage = new ImprIdMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                // Tag 1, like any tag other than 2, is skipped here, so bytes carrying a string
                // under tag 1 decode to a null impr_id.
                if (nextTag != 2) {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    imprIdMessage.impr_id = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return imprIdMessage;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ImprIdMessage imprIdMessage = (ImprIdMessage) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, imprIdMessage.impr_id);
        protoWriter.writeBytes(imprIdMessage.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ImprIdMessage imprIdMessage = (ImprIdMessage) obj;
        // Tag 2 still fits in one key byte (value 18), so "x1" costs 1 + 1 + 2 = 4 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(2, imprIdMessage.impr_id) + imprIdMessage.unknownFields().size();
    }
}
