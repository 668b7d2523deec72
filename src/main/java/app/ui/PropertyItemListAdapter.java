/*
 * Protobuf codec for PropertyItemList, encoded as a length-delimited message. decode routes tag 1
 * into the repeated Items list and tag 2 into resourceUrl on a PropertyItemListBuilder, keeps any
 * other tag as an unknown field, and returns build(). encode writes Items, then resource_url, then
 * the unknown bytes, and encodedSize adds up the same three parts.
 */
package app.ui;

import java.io.IOException;

import com.bytedance.im.core.proto.PropertyItem;
import com.bytedance.im.core.proto.PropertyItemList;
import com.bytedance.im.core.proto.UrlStruct;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PropertyItemListAdapter extends ProtoAdapter<PropertyItemList> {
    public PropertyItemListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PropertyItemList.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public PropertyItemList decode(ProtoReader protoReader) throws IOException {
        PropertyItemListBuilder propertyItemListBuilder = new PropertyItemListBuilder();
        // The token from beginMessage is returned to endMessage once nextTag yields -1, ending
        // this message's scope in the reader.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Tags other than 1 and 2 are read with their peeked encoding and kept as
                    // unknown fields for re-encoding.
                    propertyItemListBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // A repeated tag 2 replaces the earlier value, so the last resource URL on the
                    // wire is kept.
                    propertyItemListBuilder.resourceUrl = UrlStruct.ADAPTER.decode(protoReader);
                }
            } else {
                // Each tag-1 occurrence appends one decoded PropertyItem, so Items keeps wire
                // order; the builder's list must accept add.
                propertyItemListBuilder.Items.add(PropertyItem.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return propertyItemListBuilder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, PropertyItemList propertyItemList) throws IOException {
        PropertyItem.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, propertyItemList.Items);
        // Written after the Items entries and before the raw unknown-field bytes.
        UrlStruct.ADAPTER.encodeWithTag(protoWriter, 2, propertyItemList.resource_url);
        protoWriter.writeBytes(propertyItemList.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(PropertyItemList propertyItemList) {
        // This must equal the byte count encode produces: the repeated items, the URL field and
        // the unknown-field length.
        return PropertyItem.ADAPTER.asRepeated().encodedSizeWithTag(1, propertyItemList.Items) + UrlStruct.ADAPTER.encodedSizeWithTag(2, propertyItemList.resource_url) + propertyItemList.unknownFields().size();
    }
}
