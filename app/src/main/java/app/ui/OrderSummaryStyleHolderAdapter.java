/*
 * Reads and sizes OrderSummaryStyleHolder, decoding tag 1 as an int32 varint and skipping any
 * other tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class OrderSummaryStyleHolderAdapter extends ProtoAdapter<OrderSummaryStyleHolder> {
  public OrderSummaryStyleHolderAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, OrderSummaryStyleHolder.class);
  }

  @Override
  public int encodedSize(OrderSummaryStyleHolder value) {
    // As an example, style 3 costs 1 byte for the tag key plus 1 byte for the varint, giving 2; a
    // negative value takes 10 varint bytes, and null adds 0.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.order_summary_style) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, OrderSummaryStyleHolder value) throws IOException {
  }

  @Override
  public OrderSummaryStyleHolder decode(ProtoReader reader) throws IOException {
    OrderSummaryStyleHolder message = new OrderSummaryStyleHolder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A repeated tag 1 overwrites the earlier value, so the last one on the wire wins.
        case 1: message.order_summary_style = ProtoAdapter.INT32.decode(reader); break;
        default: {
          // Unknown fields are skipped and not kept, so encodedSize afterwards counts only tag 1.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return message;
  }
}
