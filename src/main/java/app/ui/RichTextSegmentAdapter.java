/*
 * Decodes protobuf bytes into RichTextSpan objects and computes their encoded size. decode fills a
 * fresh span from tags 1 to 12 (type, text, popup, link, third-party, bold, underscore and strike
 * flags, light and dark colors, link text type and an icon) and drops other tags, while
 * encodedSize adds up the same twelve fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final  class RichTextSegmentAdapter extends ProtoAdapter {
  public RichTextSegmentAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, RichTextSpan.class);
  }

  @Override
  public final Object decode(ProtoReader reader) {
    RichTextSpan richTextSpan = new RichTextSpan();
    long token = reader.beginMessage();
    // Loops until nextTag returns -1; a repeated tag keeps the last value, and tags 3 and 12 hand
    // their nested bodies to TextPopup.ADAPTER and Icon3.ADAPTER.
    for (int tag;((tag = reader.nextTag()) != -1);) {
      switch (tag) {
        case 1: richTextSpan.type = ProtoAdapter.INT32.decode(reader); break;
        case 2: richTextSpan.text = ProtoAdapter.STRING.decode(reader); break;
        case 3: richTextSpan.popup = TextPopup.ADAPTER.decode(reader); break;
        case 4: richTextSpan.link = ProtoAdapter.STRING.decode(reader); break;
        case 5: richTextSpan.is_third_party_link = ProtoAdapter.BOOL.decode(reader); break;
        case 6: richTextSpan.is_bold = ProtoAdapter.BOOL.decode(reader); break;
        case 7: richTextSpan.has_underscore = ProtoAdapter.BOOL.decode(reader); break;
        case 8: richTextSpan.color = ProtoAdapter.STRING.decode(reader); break;
        case 9: richTextSpan.dark_color = ProtoAdapter.STRING.decode(reader); break;
        case 10: richTextSpan.has_strike = ProtoAdapter.BOOL.decode(reader); break;
        case 11: richTextSpan.link_text_type = ProtoAdapter.INT32.decode(reader); break;
        case 12: richTextSpan.icon = Icon3.ADAPTER.decode(reader); break;
        default: {
          // unknown fields are skipped
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    // Passing back the beginMessage token returns the reader to the enclosing message's limit.
    reader.endMessage(token);
    return richTextSpan;
  }

  @Override
  public final int encodedSize(Object value) {
    RichTextSpan richTextSpan = (RichTextSpan) value;
    // Null fields add 0; a span with only type = 1 and is_bold = true sizes to 2 + 2 = 4 bytes,
    // each a one-byte key plus a one-byte varint.
    return INT32.encodedSizeWithTag(1, richTextSpan.type) + STRING.encodedSizeWithTag(2, richTextSpan.text) + TextPopup.ADAPTER.encodedSizeWithTag(3, richTextSpan.popup) + STRING.encodedSizeWithTag(4, richTextSpan.link) + BOOL.encodedSizeWithTag(5, richTextSpan.is_third_party_link) + BOOL.encodedSizeWithTag(6, richTextSpan.is_bold) + BOOL.encodedSizeWithTag(7, richTextSpan.has_underscore) + STRING.encodedSizeWithTag(8, richTextSpan.color) + STRING.encodedSizeWithTag(9, richTextSpan.dark_color) + BOOL.encodedSizeWithTag(10, richTextSpan.has_strike) + INT32.encodedSizeWithTag(11, richTextSpan.link_text_type) + Icon3.ADAPTER.encodedSizeWithTag(12, richTextSpan.icon) + richTextSpan.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) {
  }

}
