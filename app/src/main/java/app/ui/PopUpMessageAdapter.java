/*
 * Sizes and decodes PopUpMessage2 in protobuf form, with tag 1 the title, each tag 2 one
 * TemplateText2 entry and tag 3 the lead icon, nested types going through their own adapters.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PopUpMessageAdapter
        extends ProtoAdapter<PopUpMessage2> {
  public PopUpMessageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PopUpMessage2.class);
  }

  @Override
  public final int encodedSize(PopUpMessage2 value) {
    // A null title or icon and an empty contents list each add zero; every content entry carries
    // its own key and length prefix.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            + TemplateText2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.contents)
            + Icon3.ADAPTER.encodedSizeWithTag(3, value.lead_icon)
            + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer,
                           PopUpMessage2 value) {
    // Writes nothing for this message.
  }

  @Override
  public final PopUpMessage2 decode(ProtoReader reader) throws IOException {
    PopUpMessage2 message = new PopUpMessage2();
    long token = reader.beginMessage();
    for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
      switch (tag) {
        case 1:
          message.title = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          // Each tag 2 appends in wire order.
          message.contents.add(TemplateText2.ADAPTER.decode(reader));
          break;
        case 3:
          // A later tag 3 replaces an earlier icon.
          message.lead_icon = Icon3.ADAPTER.decode(reader);
          break;
        default:
          // Unknown tags are consumed and dropped.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
