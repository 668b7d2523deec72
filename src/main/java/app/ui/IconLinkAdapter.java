/*
 * Sizes and decodes IconLink messages, mapping tag 1 to link, tag 2 to the nested CopyIcon icon
 * and tag 3 to text, and skipping any other tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class IconLinkAdapter extends ProtoAdapter<IconLink> {
  public IconLinkAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, IconLink.class);
  }

  @Override
  public int encodedSize(IconLink value) {
    // Null fields add zero bytes; link "ab" adds 1 + 1 + 2 = 4, and icon adds a key byte, a length
    // varint and the CopyIcon body.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.link) + CopyIcon.ADAPTER.encodedSizeWithTag(2, value.icon) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.text) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, IconLink value) throws IOException {
  }

  @Override
  public IconLink decode(ProtoReader reader) throws IOException {
    IconLink message = new IconLink();
    // The token must be passed to endMessage after the loop to close this message's scope.
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        message.link = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 2) {
        message.icon = CopyIcon.ADAPTER.decode(reader);
      } else if (nextTag != 3) {
        // unknown fields are read and dropped
        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      } else {
        // Tag 3 falls through to this last branch; a later tag 3 replaces text read earlier.
        message.text = ProtoAdapter.STRING.decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
