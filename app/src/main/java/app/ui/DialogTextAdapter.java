/*
 * Sizes and decodes DialogText in protobuf form: decode walks the tags of one length-delimited
 * message and stores tags 1, 2 and 3 as header, body and button text, and encodedSize sums the
 * tagged size of each set string.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DialogTextAdapter
        extends ProtoAdapter<DialogText> {
  public DialogTextAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, DialogText.class);
  }

  @Override
  public final int encodedSize(DialogText value) {
    // A null string adds zero; header_text "OK" costs one key byte, one length byte and two data
    // bytes, so 4.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.header_text)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.body_text)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.button_text)
            + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer,
                           DialogText value) throws IOException {
    // Writes nothing for this message.
  }

  @Override
  public final DialogText decode(ProtoReader reader) throws IOException {
    DialogText message = new DialogText();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message; a tag seen twice keeps its last value.
    for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
      switch (tag) {
        case 1:
          message.header_text = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          message.body_text = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          message.button_text = ProtoAdapter.STRING.decode(reader);
          break;
        default:
          // Unknown tags are read and dropped so the reader stays aligned; nothing is kept.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
