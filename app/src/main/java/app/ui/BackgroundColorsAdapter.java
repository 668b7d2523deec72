/*
 * Decodes BackgroundColors from a protobuf stream, putting tag 1 into bg_color_light and tag 2
 * into bg_color_dark, and computes its encoded byte size.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BackgroundColorsAdapter extends ProtoAdapter<BackgroundColors> {
  public BackgroundColorsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, BackgroundColors.class);
  }

  @Override public BackgroundColors decode(ProtoReader reader) throws IOException {
    BackgroundColors value = new BackgroundColors();
    long token = reader.beginMessage();
    // nextTag gives -1 once the bytes opened by beginMessage are used up; a repeated tag
    // overwrites the earlier string, and an absent one leaves its field null.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.bg_color_light = ProtoAdapter.STRING.decode(reader); break;
        case 2: value.bg_color_dark = ProtoAdapter.STRING.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Decoding with the peeked wire type consumes the unknown field so the loop reaches the
          // next tag.
          Object value2 = fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override public void encode(ProtoWriter writer, BackgroundColors value) throws IOException {
  }

  @Override public int encodedSize(BackgroundColors value) {
    // A null field adds 0; "abc" at tag 1 adds 1 key, 1 length and 3 data bytes, so 5.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.bg_color_light) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.bg_color_dark) + value.unknownFields().size();
  }
}
