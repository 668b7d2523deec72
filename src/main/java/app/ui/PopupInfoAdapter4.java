/*
 * Sizes and decodes PopupInfo5 messages, reading tag 1 as the CopyIcon icon, tag 2 as vas_name and
 * tag 3 as popup, and skipping any other tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PopupInfoAdapter4 extends ProtoAdapter<PopupInfo5> {
  public PopupInfoAdapter4() {
    super(FieldEncoding.LENGTH_DELIMITED, PopupInfo5.class);
  }

  @Override
  public int encodedSize(PopupInfo5 value) {
    // Null fields add nothing; vas_name "abc" adds one key byte, one length byte and three data
    // bytes, so 5.
    return CopyIcon.ADAPTER.encodedSizeWithTag(1, value.icon) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.vas_name) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.popup) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, PopupInfo5 value) throws IOException {

  }

  @Override
  public PopupInfo5 decode(ProtoReader reader) throws IOException {
    PopupInfo5 message = new PopupInfo5();
    // The token from beginMessage has to reach endMessage after the loop so the reader leaves this
    // message's scope.
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        message.icon = CopyIcon.ADAPTER.decode(reader);
      } else if (nextTag == 2) {
        message.vas_name = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag != 3) {
        // unknown fields are read and dropped
        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      } else {
        // Only tag 3 reaches this branch; a repeated tag 3 overwrites the earlier popup.
        message.popup = ProtoAdapter.STRING.decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
