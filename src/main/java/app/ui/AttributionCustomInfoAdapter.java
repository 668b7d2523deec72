/*
 * Encodes and decodes AttributionCustomInfo messages for Wire. A message holds a string event type
 * under tag 1 and a repeated list of CustomItemInfo entries under tag 2, and each entry goes
 * through that type's own ADAPTER. Encoding writes the known fields and then the retained unknown
 * bytes. Decoding fills an AttributionCustomInfoBuilder and builds the message when the input
 * ends.
 */
package app.ui;

import com.bytedance.scalpel.protos.AttributionCustomInfo;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class AttributionCustomInfoAdapter extends ProtoAdapter {
    public AttributionCustomInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AttributionCustomInfo.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        AttributionCustomInfo attributionCustomInfo2 = (AttributionCustomInfo) obj;
        // Must agree byte for byte with encode, because Wire uses this size for the length prefix
        // when the message is nested. Unknown fields add their raw byte count.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, attributionCustomInfo2.eventType) + AttributionCustomInfo.CustomItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, attributionCustomInfo2.list) + attributionCustomInfo2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        AttributionCustomInfo attributionCustomInfo = (AttributionCustomInfo) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, attributionCustomInfo.eventType);
        AttributionCustomInfo.CustomItemInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, attributionCustomInfo.list);
        protoWriter.writeBytes(attributionCustomInfo.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        AttributionCustomInfoBuilder attributionCustomInfoBuilder = new AttributionCustomInfoBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // kept as an unknown field, so encode writes it back out unchanged.
                        attributionCustomInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        // Each tag 2 occurrence decodes one entry and appends it, so the list
                        // keeps the wire order.
                        attributionCustomInfoBuilder.items.add(AttributionCustomInfo.CustomItemInfo.ADAPTER.decode(protoReader));
                    }
                } else {
                    // A repeated tag 1 overwrites the earlier value, so the last one wins.
                    attributionCustomInfoBuilder.eventType = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return attributionCustomInfoBuilder.build();
            }
        }
    }
}
