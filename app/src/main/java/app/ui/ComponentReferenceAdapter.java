/*
 * Reads and writes ComponentReference in protobuf wire format: string field 1 is component_key and
 * string field 2 is business_id. The size and encode methods follow the same field order, so a
 * caller that reserves encodedSize bytes gets exactly what encode emits. decode creates a blank
 * message and sets fields in whatever order their tags appear.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ComponentReferenceAdapter extends ProtoAdapter<ComponentReference> {
  public ComponentReferenceAdapter() {
    // Length-delimited, as any embedded protobuf message is prefixed by its byte length.
    super(FieldEncoding.LENGTH_DELIMITED, ComponentReference.class);
  }

  @Override
  public int encodedSize(ComponentReference value) {
    // Example: business_id "x1" and a null component_key give 1 tag byte, 1 length byte and 2 data
    // bytes, 4 in total.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.component_key) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.business_id) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, ComponentReference value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.component_key);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.business_id);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public ComponentReference decode(ProtoReader reader) throws IOException {
    ComponentReference message = new ComponentReference();
    long token = reader.beginMessage();
    // The loop ends when nextTag returns -1 at the message boundary, and a repeated tag keeps the
    // last string read.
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
