/*
 * Wire adapter that computes the encoded size of AddonProductConfig and decodes it: two boolean
 * flags under tags 1 and 2 and two int32 values under tags 3 and 4. decode reads tagged fields
 * into a fresh instance until the message ends. encodedSize sums each field's tagged size plus the
 * value's unknownFields bytes.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class AddonProductDisplayAdapter extends ProtoAdapter<AddonProductConfig> {
  public AddonProductDisplayAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, AddonProductConfig.class);
  }

  @Override
  public int encodedSize(AddonProductConfig value) {
    // A tagged bool costs 2 bytes. An int32 of 5 also costs 2, but a negative one is sign-extended
    // to a 10-byte varint, so it costs 11.
    return BOOL.encodedSizeWithTag(1, value.display_selected_product_in_shop_group)
        + BOOL.encodedSizeWithTag(2, value.show_separator_between_shop_order)
        + INT32.encodedSizeWithTag(3, value.addon_product_link_type)
        + INT32.encodedSizeWithTag(4, value.addon_product_checkbox_type)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, AddonProductConfig value) throws IOException {
  }

  @Override
  public AddonProductConfig decode(ProtoReader reader) throws IOException {
    AddonProductConfig value = new AddonProductConfig();
    long token = reader.beginMessage();
    int tag;
    // nextTag returns -1 once the bytes bounded by beginMessage are consumed, and a tag seen twice
    // keeps its last value.
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1: value.display_selected_product_in_shop_group = BOOL.decode(reader); break;
        case 2: value.show_separator_between_shop_order = BOOL.decode(reader); break;
        case 3: value.addon_product_link_type = INT32.decode(reader); break;
        case 4: value.addon_product_checkbox_type = INT32.decode(reader); break;
        default: {
          // Skip unknown field
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }
}
