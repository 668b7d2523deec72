/*
 * Reads Property2 from protobuf wire data and measures its encoded size. The layout is tag 1 name,
 * repeated tag 2 SelectionValue, and tag 3 module_da_info. Tag 2 is handled through
 * SelectionValue.ADAPTER, so nested values follow SelectionValueAdapter's layout.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PropertyAdapter extends ProtoAdapter<Property2> {
    
    public PropertyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Property2.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Property2 property2) {
    }

    @Override
    public final int encodedSize(Property2 property2) {
        Property2 property22 = property2;
        // asRepeated counts each list element as its own tag-2 field, so an empty list adds 0 and
        // two values add two tagged, length-prefixed sizes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, property22.property_name) + SelectionValue.ADAPTER.asRepeated().encodedSizeWithTag(2, property22.property_values) + ProtoAdapter.STRING.encodedSizeWithTag(3, property22.module_da_info) + property22.unknownFields().size();
    }

    @Override
    public final Property2 decode(ProtoReader protoReader) throws IOException {
        Property2 property2 = new Property2();
        // beginMessage opens this message's bounds; endMessage with the same token closes them
        // after nextTag returns -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                property2.property_name = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                // Every tag-2 occurrence appends one decoded SelectionValue, so list order follows
                // the order on the wire.
                property2.property_values.add(SelectionValue.ADAPTER.decode(protoReader));
            } else if (nextTag != 3) {
                // Tags other than 1 to 3 are decoded by the raw adapter for their encoding and
                // dropped.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                property2.module_da_info = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return property2;
    }
}
