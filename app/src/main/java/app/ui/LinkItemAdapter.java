/*
 * Converts LinkItem to and from protobuf: encode writes the three strings as tags 1, 2 and 3
 * followed by any unknown bytes, encodedSize counts the same bytes, and decode reads them back by
 * tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkItemAdapter
        extends ProtoAdapter<LinkItem> {
  public LinkItemAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkItem.class);
  }

  @Override
  public final int encodedSize(LinkItem value) {
    // Example: text "Go" with the other fields null gives 1 key + 1 length + 2 bytes = 4.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.place_holder)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
            + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, LinkItem value) throws IOException {
    // encodeWithTag writes nothing for a null string, so unset fields leave no bytes.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.place_holder);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url);
    // Appended after the known fields, matching the last term of encodedSize.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final LinkItem decode(ProtoReader reader) throws IOException {
    LinkItem message = new LinkItem();
    long token = reader.beginMessage();
    for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
      switch (tag) {
        case 1:
          message.place_holder = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          message.text = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          message.url = ProtoAdapter.STRING.decode(reader);
          break;
        default:
          // Other tags are read and dropped, not stored as unknown fields.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
