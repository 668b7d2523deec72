/*
 * Reads PropertyValue2 messages from the protobuf wire format and computes their encoded size with
 * Wire. decode fills tags 1 to 8. It uses ImageInfo3's adapter both for the single image at tag 3
 * and for each extended image at tag 6, and the PropertyTag and SubProductPropertyValue adapters
 * for tags 5 and 8. encodedSize adds up the same eight fields plus any stored unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PropertyValueAdapter extends ProtoAdapter {
  public PropertyValueAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PropertyValue2.class);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    long beginMessage = reader.beginMessage();
    PropertyValue2 propertyValue = new PropertyValue2();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        reader.endMessage(beginMessage);
        return propertyValue;
      } else if (nextTag == 1) {
        propertyValue.prop_value_id = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 2) {
        propertyValue.prop_value = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 3) {
        // A later tag 3 replaces the stored image, whereas tag 6 appends, so the two fields share
        // an adapter but follow different rules on repeats.
        propertyValue.image = ImageInfo3.ADAPTER.decode(reader);
      } else if (nextTag == 4) {
        propertyValue.prop_value_display_price = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 5) {
        propertyValue.tag = PropertyTag.ADAPTER.decode(reader);
      } else if (nextTag == 6) {
        // Each tag-6 field appends one decoded ImageInfo3, so three tag-6 entries give three list
        // items in wire order.
        propertyValue.extended_images.add(ImageInfo3.ADAPTER.decode(reader));
      } else if (nextTag == 7) {
        propertyValue.is_default_selected = ProtoAdapter.BOOL.decode(reader);
      } else if (nextTag != 8) {
        // Tags outside 1 to 8 are read with their wire type's raw adapter and their value is
        // thrown away.
        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      } else {
        propertyValue.sub_product_property_value = SubProductPropertyValue.ADAPTER.decode(reader);
      }
    }
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final int encodedSize(Object obj) {
    PropertyValue2 propertyValue = (PropertyValue2) obj;
    // Each image in extended_images is sized on its own as a key byte, a length varint and the
    // size reported by ImageInfo3's adapter, so an empty list adds 0.
    return propertyValue.unknownFields().size() + SubProductPropertyValue.ADAPTER.encodedSizeWithTag(8, propertyValue.sub_product_property_value) + ProtoAdapter.BOOL.encodedSizeWithTag(7, propertyValue.is_default_selected) + ImageInfo3.ADAPTER.asRepeated().encodedSizeWithTag(6, propertyValue.extended_images) + PropertyTag.ADAPTER.encodedSizeWithTag(5, propertyValue.tag) + ProtoAdapter.STRING.encodedSizeWithTag(4, propertyValue.prop_value_display_price) + ImageInfo3.ADAPTER.encodedSizeWithTag(3, propertyValue.image) + ProtoAdapter.STRING.encodedSizeWithTag(2, propertyValue.prop_value) + ProtoAdapter.STRING.encodedSizeWithTag(1, propertyValue.prop_value_id);
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final void encode(ProtoWriter protoWriter, Object obj) {
  }
}
