/*
 * Sizes and decodes InfoCardGroup in protobuf form: tag 1 is the name and each tag 2 is one nested
 * card decoded by InfoCard3's adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class InfoCardGroupAdapter
        extends ProtoAdapter<InfoCardGroup> {
  public InfoCardGroupAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, InfoCardGroup.class);
  }

  @Override
  public final int encodedSize(InfoCardGroup value) {
    // Each card is counted separately with its own key and length prefix, so an empty list adds
    // zero and two cards add two framed bodies.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            + InfoCard3.ADAPTER.asRepeated().encodedSizeWithTag(2, value.save_display_popup_content)
            + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer,
                           InfoCardGroup value) {
    // Writes nothing for this message.
  }

  @Override
  public final InfoCardGroup decode(ProtoReader reader) throws IOException {
    InfoCardGroup message = new InfoCardGroup();
    long token = reader.beginMessage();
    for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
      switch (tag) {
        case 1:
          message.name = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          // Every tag 2 appends one card, keeping the order they appear on the wire; repeats are
          // never merged.
          message.save_display_popup_content
                  .add(InfoCard3.ADAPTER.decode(reader));
          break;
        default:
          // Unrecognised tags are consumed and dropped.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
