/*
 * Decodes and sizes ShippingServiceList messages in protobuf wire format. decode loops over tags.
 * Tag 1 sets header, tag 2 decodes one TagItem through TagItem.ADAPTER and appends it, and any
 * other tag is skipped. When the end marker -1 arrives, decode closes the message with the token
 * from beginMessage and returns the filled object.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ShippingServiceListAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ShippingServiceList shippingServiceList = new ShippingServiceList();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    shippingServiceList.header = ProtoAdapter.STRING.decode(protoReader);
                } else if (nextTag != 2) {
                    // An unknown tag is consumed with the adapter for its wire encoding only to
                    // advance the reader, and its value is discarded.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    // Each tag-2 occurrence adds one element, so three tag-2 fields give a
                    // three-item list in wire order.
                    shippingServiceList.shipping_service_tags.add(TagItem.ADAPTER.decode(protoReader));
                }
            } else {
                protoReader.endMessage(beginMessage);
                return shippingServiceList;
            }
        }
    }

    @Override
    public final int encodedSize(Object value) {
        ShippingServiceList shippingServiceList = (ShippingServiceList) value;
        // asRepeated sizes each TagItem as its own tag-2 field, with tag and length prefix, and an
        // empty list adds 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, shippingServiceList.header) + TagItem.ADAPTER.asRepeated().encodedSizeWithTag(2, shippingServiceList.shipping_service_tags) + shippingServiceList.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    public ShippingServiceListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ShippingServiceList.class);
    }
}
