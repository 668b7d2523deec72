/*
 * Decodes PriceStyle from tags 1 to 4, two INT32 and two BOOL, into a fresh instance. encodedSize
 * sums the same four tags plus the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PriceStyleAdapter extends ProtoAdapter<PriceStyle> {
  public PriceStyleAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PriceStyle.class);
  }

  @Override
  public final PriceStyle decode(ProtoReader reader) throws IOException {
    PriceStyle value = new PriceStyle();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.style = ProtoAdapter.INT32.decode(reader); break;
        case 2: value.benefit_display_style = ProtoAdapter.INT32.decode(reader); break;
        // Tags 3 and 4 hold booleans. A later occurrence of either overwrites an earlier one.
        case 3: value.highlight_total_price = ProtoAdapter.BOOL.decode(reader); break;
        case 4: value.hide_total_price = ProtoAdapter.BOOL.decode(reader); break;
        default: {
          // Unknown fields are read and discarded.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override
  public final int encodedSize(PriceStyle value) {
    // Each non-null BOOL costs 2 bytes, a key plus one varint byte. So style = 1 with both flags
    // set gives 2 + 2 + 2 = 6 bytes.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.style)
        + ProtoAdapter.INT32.encodedSizeWithTag(2, value.benefit_display_style)
        + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.highlight_total_price)
        + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.hide_total_price)
        + value.unknownFields().size();
  }

  // Writes nothing.
  @Override
  public final void encode(ProtoWriter writer, PriceStyle value) throws IOException {}
}
