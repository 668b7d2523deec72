/*
 * Converts ComponentBinding to and from protobuf wire bytes, with component_key as string field 1
 * and business_id as string field 2. encodedSize and encode visit the same fields in the same
 * order, so the computed size matches the bytes written. decode starts from an empty message and
 * assigns each field as its tag arrives.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ComponentBindingAdapter extends ProtoAdapter<ComponentBinding> {
  public ComponentBindingAdapter() {
    // LENGTH_DELIMITED because a message nested inside another is written as a length-prefixed
    // block.
    super(FieldEncoding.LENGTH_DELIMITED, ComponentBinding.class);
  }

  @Override
  public int encodedSize(ComponentBinding value) {
    // Example: component_key "abc" with business_id null costs one tag byte, one length byte and
    // three bytes, so 5, because Wire gives a null field a size of zero.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.component_key) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.business_id) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, ComponentBinding value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.component_key);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.business_id);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ComponentBinding decode(ProtoReader reader) throws IOException {
    ComponentBinding message = new ComponentBinding();
    long token = reader.beginMessage();
    // nextTag yields -1 once this message's bytes are used up. If a tag repeats, the later string
    // overwrites the earlier one.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: message.component_key = ProtoAdapter.STRING.decode(reader); break;
        case 2: message.business_id = ProtoAdapter.STRING.decode(reader); break;
        default: {
          // Unknown fields are read and dropped.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return message;
  }
}
