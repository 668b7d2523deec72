/*
 * Converts PopContent to and from the wire format. decode sets the title from tag 1 and appends
 * one TextItem3 for each tag-2 entry, handing each one to TextItem3.ADAPTER. encode and
 * encodedSize write or size the same two tags plus the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PopContentAdapter extends ProtoAdapter<PopContent> {
  public PopContentAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PopContent.class);
  }

  @Override
  public PopContent decode(ProtoReader reader) throws IOException {
    PopContent message = new PopContent();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: message.pop_title = ProtoAdapter.STRING.decode(reader); break;
        // Each occurrence is a whole nested message, so three tag-2 entries produce three list
        // elements in wire order.
        case 2: message.pop_content.add(TextItem3.ADAPTER.decode(reader)); break;
        default: {
          // Unknown fields are read and dropped.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return message;
  }

  @Override
  public void encode(ProtoWriter writer, PopContent value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pop_title);
    // asRepeated writes one tagged entry per list element, so an empty list writes nothing.
    TextItem3.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.pop_content);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(PopContent value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.pop_title)
        + TextItem3.ADAPTER.asRepeated().encodedSizeWithTag(2, value.pop_content)
        + value.unknownFields().size();
  }
}
