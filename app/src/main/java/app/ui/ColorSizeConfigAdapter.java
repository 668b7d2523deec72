/*
 * Reads a length-delimited protobuf message into a new ColorSizeConfig, mapping tag 1 to color, 2
 * to size and 3 to alignment. encodedSize adds up the tagged size of the same three fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ColorSizeConfigAdapter extends ProtoAdapter<ColorSizeConfig> {
  public ColorSizeConfigAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ColorSizeConfig.class);
  }

  @Override public ColorSizeConfig decode(ProtoReader reader) throws IOException {
    ColorSizeConfig value = new ColorSizeConfig();
    long token = reader.beginMessage();
    // The loop ends when nextTag returns -1 at the end of this message's bytes; if a tag appears
    // twice, the later value overwrites the earlier one.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.color = CouponColor.ADAPTER.decode(reader); break;
        case 2: value.size = Size2.ADAPTER.decode(reader); break;
        case 3: value.alignment = ProtoAdapter.INT32.decode(reader); break;
        default: {
          // Unknown fields are skipped, not kept
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    // Ending with the token from beginMessage lets the reader go back to the enclosing message.
    reader.endMessage(token);
    return value;
  }

  /**
   * A null field adds zero bytes, because encodedSizeWithTag counts nothing for a null value.
   */
  @Override public int encodedSize(ColorSizeConfig value) {
    return CouponColor.ADAPTER.encodedSizeWithTag(1, value.color)
        + Size2.ADAPTER.encodedSizeWithTag(2, value.size)
        + ProtoAdapter.INT32.encodedSizeWithTag(3, value.alignment)
        + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, ColorSizeConfig value) throws IOException {
  }
}
