/*
 * Decodes a length-delimited protobuf label into a new LabelInfo2, filling fields for tags 1 to 7,
 * and adds up the tagged size of each field for encodedSize. The images at tags 3 and 7 are nested
 * messages read by the ImageInfo3 adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LabelInfoAdapter2 extends ProtoAdapter<LabelInfo2> {
  public LabelInfoAdapter2() {
    super(FieldEncoding.LENGTH_DELIMITED, LabelInfo2.class);
  }

  @Override public LabelInfo2 decode(ProtoReader reader) throws IOException {
    LabelInfo2 value = new LabelInfo2();
    long token = reader.beginMessage();
    // Reading stops when nextTag returns -1 at the end of this message; if a tag appears twice,
    // the later value replaces the earlier one.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.style = ProtoAdapter.INT32.decode(reader); break;
        case 2: value.text = ProtoAdapter.STRING.decode(reader); break;
        case 3: value.image = ImageInfo3.ADAPTER.decode(reader); break;
        case 4: value.label_type = ProtoAdapter.INT32.decode(reader); break;
        case 5: value.label_style_config = ProtoAdapter.STRING.decode(reader); break;
        case 6: value.label_type_text = ProtoAdapter.STRING.decode(reader); break;
        case 7: value.dark_image = ImageInfo3.ADAPTER.decode(reader); break;
        // Skipping by the peeked wire type reads the whole unknown field, so an extra tag such as
        // 8 does not shift later reads.
        default: {
          // Unknown fields are skipped, not kept
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  /**
   * Each term counts the tag and, for strings and images, a length prefix, so a 5-byte text at tag
   * 2 adds 1 + 1 + 5 = 7 bytes.
   */
  @Override public int encodedSize(LabelInfo2 value) {
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.style)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        + ImageInfo3.ADAPTER.encodedSizeWithTag(3, value.image)
        + ProtoAdapter.INT32.encodedSizeWithTag(4, value.label_type)
        + ProtoAdapter.STRING.encodedSizeWithTag(5, value.label_style_config)
        + ProtoAdapter.STRING.encodedSizeWithTag(6, value.label_type_text)
        + ImageInfo3.ADAPTER.encodedSizeWithTag(7, value.dark_image)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, LabelInfo2 value) throws IOException {
  }
}
