/*
 * Maps LabelStyle objects to and from protobuf bytes through the Wire runtime. decode fills a new
 * instance tag by tag, and encodedSize sums the byte cost of the same six tags, so both methods
 * must keep the same tag numbers.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class LabelStyleAdapter2 extends ProtoAdapter<LabelStyle> {
    public LabelStyleAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, LabelStyle.class);
    }

    @Override public LabelStyle decode(ProtoReader reader) throws IOException {
      LabelStyle message = new LabelStyle();
      // The token from beginMessage must be passed to endMessage after the loop; nextTag returns
      // -1 once this message's bytes run out, which ends the loop.
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // A repeated tag overwrites the field, so the last occurrence wins; a tag that never
          // appears leaves the field as the new instance had it.
          case 1: message.label_name = ProtoAdapter.STRING.decode(reader); break;
          case 2: message.background_color = ProtoAdapter.STRING.decode(reader); break;
          case 3: message.font_color = ProtoAdapter.STRING.decode(reader); break;
          case 4: message.font_size = ProtoAdapter.INT32.decode(reader); break;
          case 5: message.dark_background_color = ProtoAdapter.STRING.decode(reader); break;
          case 6: message.dark_font_color = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Unknown fields are read and dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            fieldEncoding.rawProtoAdapter().decode(reader);
          }
        }
      }
      reader.endMessage(token);
      return message;
    }

    @Override public int encodedSize(LabelStyle value) {
      // Each term counts key plus payload. For example, label_name "abc" under tag 1 costs one key
      // byte, one length byte and three data bytes, 5 in all, while Wire counts a null field as 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.label_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.background_color)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.font_color)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.font_size)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.dark_background_color)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.dark_font_color)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, LabelStyle value) throws IOException {
      // Writes nothing.
    }
}
