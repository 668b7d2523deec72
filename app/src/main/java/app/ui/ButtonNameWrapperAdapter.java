/*
 * Sizes and decodes ButtonNameWrapper in protobuf wire format, passing field 1 to TemplateText2's
 * adapter and skipping any other tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ButtonNameWrapperAdapter extends ProtoAdapter<ButtonNameWrapper> {
  public ButtonNameWrapperAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ButtonNameWrapper.class);
  }

  @Override
  public int encodedSize(ButtonNameWrapper value) {
    // A null button_name adds 0 bytes, so an unset message counts only its retained unknown bytes.
    return TemplateText2.ADAPTER.encodedSizeWithTag(1, value.button_name) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, ButtonNameWrapper value) throws IOException {
  }

  @Override
  public ButtonNameWrapper decode(ProtoReader reader) throws IOException {
    ButtonNameWrapper message = new ButtonNameWrapper();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // If tag 1 appears more than once, the last value replaces the earlier ones.
        case 1: message.button_name = TemplateText2.ADAPTER.decode(reader); break;
        default: {
          // Each unknown tag is read with the raw adapter for its wire encoding and then
          // discarded, so it never reaches unknownFields.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return message;
  }
}
