/*
 * Wire adapter that encodes, sizes and decodes ComponentConfig2: a component_key string under tag
 * 1 and an enable_landing_page_preload flag under tag 2. decode fills a fresh instance. encode
 * writes the same two fields that encodedSize counts, followed by the unknownFields bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LandingPagePreloadAdapter extends ProtoAdapter<ComponentConfig2> {
  public LandingPagePreloadAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ComponentConfig2.class);
  }

  @Override
  public int encodedSize(ComponentConfig2 value) {
    // A 10-character ASCII key costs 12 bytes and a set flag costs 2, so 14 plus unknown bytes.
    return STRING.encodedSizeWithTag(1, value.component_key)
        + BOOL.encodedSizeWithTag(2, value.enable_landing_page_preload)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, ComponentConfig2 value) {
    STRING.encodeWithTag(writer, 1, value.component_key);
    BOOL.encodeWithTag(writer, 2, value.enable_landing_page_preload);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ComponentConfig2 decode(ProtoReader reader) {
    ComponentConfig2 value = new ComponentConfig2();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1: value.component_key = STRING.decode(reader); break;
        // The flag is read from a varint, and a later tag 2 overrides an earlier one.
        case 2: value.enable_landing_page_preload = BOOL.decode(reader); break;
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
