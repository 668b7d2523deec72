/*
 * Converts PoiStatus to and from the protobuf wire format. Tag 1 is the INT64 poi_id, and tags 2
 * and 3 are strings. encodedSize and encode list the same three tags in the same order, so a size
 * prefix computed for an embedded PoiStatus matches what encode writes. decode reads tags until
 * the message ends and sets the matching field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PoiStatusAdapter
extends ProtoAdapter<PoiStatus> {

    public PoiStatusAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PoiStatus.class);
    }

    @Override
    public int encodedSize(PoiStatus poiStatus) {
        // Null fields add 0. Example: poi_id 300 needs 9 bits, so it takes 2 varint bytes plus 1
        // key byte, 3 in all; a negative id takes 10 varint bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag( 1, poiStatus.poi_id) +
               ProtoAdapter.STRING.encodedSizeWithTag(2, poiStatus.unavailable_reason) +
               ProtoAdapter.STRING.encodedSizeWithTag(3, poiStatus.event_info) +
               poiStatus.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, PoiStatus poiStatus) throws IOException {
        ProtoAdapter.INT64.encodeWithTag( protoWriter, 1, poiStatus.poi_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, poiStatus.unavailable_reason);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, poiStatus.event_info);
        // Appends whatever unknownFields holds; decode never adds to it, so it stays empty for
        // instances that decode creates.
        protoWriter.writeBytes(poiStatus.unknownFields());
    }

    @Override
    public PoiStatus decode(ProtoReader protoReader) throws IOException {
        PoiStatus poiStatus = new PoiStatus();
        long m = protoReader.beginMessage();
        while (true) {
            int n = protoReader.nextTag();
            // -1 marks the end of this message; a repeated tag overwrites the earlier value.
            if (n == -1)
                break;
            switch (n) {
                case 1:
                    poiStatus.poi_id = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 2:
                    poiStatus.unavailable_reason = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    poiStatus.event_info = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Unknown tags are read with the raw adapter for their wire type and
                    // discarded, so the reader moves on to the next tag.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(protoReader);
            }
        }
        // Pairs with beginMessage above and hands the reader back to the enclosing message.
        protoReader.endMessage(m);
        return poiStatus;
    }

}
