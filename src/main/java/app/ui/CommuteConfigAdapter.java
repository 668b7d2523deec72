/*
 * Reads CommuteConfig from protobuf bytes and computes its encoded size, with field 1 a single
 * string and field 2 a repeated string. decode starts from a fresh message, whose package_name
 * list begins empty, and appends to that list. Strings therefore keep their wire order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CommuteConfigAdapter extends ProtoAdapter<CommuteConfig> {
  public CommuteConfigAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, CommuteConfig.class);
  }

  @Override
  public int encodedSize(CommuteConfig value) {
    // asRepeated sizes each list element as its own tagged string, and an empty list adds zero.
    // Example: names of 3 and 5 bytes give (1+1+3)+(1+1+5) = 12.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.supported_commute_type) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.package_name) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, CommuteConfig value) {
  }

  @Override
  public CommuteConfig decode(ProtoReader reader) throws IOException {
    CommuteConfig message = new CommuteConfig();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: message.supported_commute_type = ProtoAdapter.STRING.decode(reader); break;
        // Each tag-2 entry adds one element, so two entries give a list of two. A repeated tag 1
        // replaces the earlier type string instead.
        case 2: message.package_name.add(ProtoAdapter.STRING.decode(reader)); break;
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
