/*
 * Wire adapter that encodes, sizes and decodes EmojiScore pairs: an emoji string under tag 1 and
 * an int32 score under tag 2. encode and encodedSize walk the same fields in the same order, so
 * the size matches the bytes written, followed by unknownFields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class EmojiScoreAdapter extends ProtoAdapter<EmojiScore> {
  public EmojiScoreAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, EmojiScore.class);
  }

  @Override
  public int encodedSize(EmojiScore value) {
    // Strings are sized in UTF-8. A 4-byte emoji takes 1 key byte, 1 length byte and 4 bytes, so
    // 6, and a score of 10 adds 2.
    return STRING.encodedSizeWithTag(1, value.emoji)
        + INT32.encodedSizeWithTag(2, value.score)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, EmojiScore value) {
    STRING.encodeWithTag(writer, 1, value.emoji);
    INT32.encodeWithTag(writer, 2, value.score);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public EmojiScore decode(ProtoReader reader) {
    EmojiScore value = new EmojiScore();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1: value.emoji = STRING.decode(reader); break;
        case 2: value.score = INT32.decode(reader); break;
        default: {
          // Skip unknown field
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }
}
