/*
 * Reads and writes PoiIdMessage as protobuf bytes holding poi_id as string tag 1. decode keeps
 * only that field, encode writes it when non-null and then unknownFields, and encodedSize mirrors
 * encode byte for byte.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PoiIdAdapter extends ProtoAdapter {
    public PoiIdAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PoiIdMessage.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        PoiIdMessage poiIdMessage = new PoiIdMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                // If tag 1 appears twice, the later value overwrites the earlier one; every other
                // tag is skipped.
                if (nextTag != 1) {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    poiIdMessage.poi_id = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return poiIdMessage;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        PoiIdMessage poiIdMessage = (PoiIdMessage) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, poiIdMessage.poi_id);
        protoWriter.writeBytes(poiIdMessage.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        PoiIdMessage poiIdMessage = (PoiIdMessage) obj;
        // A poi_id of "a" costs 1 key byte + 1 length byte + 1 byte = 3, while null costs 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, poiIdMessage.poi_id) + poiIdMessage.unknownFields().size();
    }
}
