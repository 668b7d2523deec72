/*
 * Sizes and decodes DisplayInfo2 messages, mapping tag 1 to sns_period_link and tags 2 and 3 to
 * the nested RichText fields display_info and sub_display_info, and skipping any other tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DisplayInfoAdapter extends ProtoAdapter<DisplayInfo2> {
  public DisplayInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, DisplayInfo2.class);
  }

  @Override
  public int encodedSize(DisplayInfo2 value) {
    // Nested RichText values are length-delimited, so each adds a key byte, a length varint and
    // its body; a RichText body of 10 bytes in display_info adds 1 + 1 + 10 = 12, and null fields
    // add nothing.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.sns_period_link) + RichText.ADAPTER.encodedSizeWithTag(2, value.display_info) + RichText.ADAPTER.encodedSizeWithTag(3, value.sub_display_info) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, DisplayInfo2 value) throws IOException {

  }

  @Override
  public DisplayInfo2 decode(ProtoReader reader) throws IOException {
    DisplayInfo2 message = new DisplayInfo2();
    // The token returned here must reach endMessage after the loop, which ends this nested scope.
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        message.sns_period_link = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 2) {
        // The nested RichText is decoded by its own adapter from the same reader.
        message.display_info = RichText.ADAPTER.decode(reader);
      } else if (nextTag != 3) {
        // unknown fields are read and dropped
        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      } else {
        // Tag 3 lands in this final branch; a repeated tag 3 overwrites the earlier
        // sub_display_info.
        message.sub_display_info = RichText.ADAPTER.decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
