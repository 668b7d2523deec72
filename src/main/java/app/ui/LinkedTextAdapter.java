/*
 * Converts LinkedText to and from protobuf: tag 1 is the text and each tag 2 is one LinkItem, with
 * encode writing the text, then every link, then unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkedTextAdapter
        extends ProtoAdapter<LinkedText> {
  public LinkedTextAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkedText.class);
  }

  @Override
  public final int encodedSize(LinkedText value) {
    // Matches encode byte for byte: an empty links list and a null text each add zero.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
            + LinkItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.links)
            + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer,
                           LinkedText value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
    // The repeated adapter writes each link under its own tag 2 with a length prefix, in list
    // order.
    LinkItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.links);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final LinkedText decode(ProtoReader reader) throws IOException {
    LinkedText message = new LinkedText();
    long token = reader.beginMessage();
    for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
      switch (tag) {
        case 1:
          message.text = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          // Appends in wire order, so an encode then decode keeps the link order.
          message.links.add(LinkItem.ADAPTER.decode(reader));
          break;
        default:
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
