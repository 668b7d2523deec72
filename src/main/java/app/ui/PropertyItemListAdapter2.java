/*
 * Wire adapter for PropertyItemList, whose only known field is a repeated tag 1 of PropertyItem.
 * decode appends each element in wire order, and each element is handled by PropertyItem.ADAPTER.
 * encode writes the list through asRepeated and then the unknown bytes. redact redacts the
 * elements and drops unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.PropertyItem;
import com.bytedance.im.core.proto.status_message.PropertyItemList;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PropertyItemListAdapter2 extends ProtoAdapter<PropertyItemList> {
    public PropertyItemListAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, PropertyItemList.class);
    }

    @Override
    public final PropertyItemList decode(ProtoReader protoReader) throws IOException {
        PropertyItemListBuilder2 propertyItemListBuilder2 = new PropertyItemListBuilder2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    propertyItemListBuilder2.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // Each tag 1 occurrence appends, so elements accumulate instead of
                    // overwriting. A message with no tag 1 yields an empty list.
                    propertyItemListBuilder2.items.add(PropertyItem.ADAPTER.decode(protoReader));
                }
            } else {
                protoReader.endMessage(beginMessage);
                return propertyItemListBuilder2.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, PropertyItemList propertyItemList) throws IOException {
        // The message exposes the list as Items, while the builder calls it items.
        PropertyItem.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, propertyItemList.Items);
        protoWriter.writeBytes(propertyItemList.unknownFields());
    }

    @Override
    public final int encodedSize(PropertyItemList propertyItemList) {
        return PropertyItem.ADAPTER.asRepeated().encodedSizeWithTag(1, propertyItemList.Items) + propertyItemList.unknownFields().size();
    }

    @Override
    public final PropertyItemList redact(PropertyItemList propertyItemList) {
        PropertyItemListBuilder2 newBuilder = propertyItemList.newBuilder();
        // Passes the element list and PropertyItem.ADAPTER to ListUtils15.redactElements, then
        // clears this message's own unknown fields.
        ListUtils15.redactElements(newBuilder.items, PropertyItem.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
