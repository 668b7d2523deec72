/*
 * Turns protobuf bytes into a DiscountText and reports its encoded size. decode loops over tags
 * between beginMessage and endMessage, filling tag 1 and tag 2 as strings and reading past any
 * other tag. encodedSize adds the tagged size of each field, where a null field counts zero, to
 * the size of the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DiscountTextAdapter extends ProtoAdapter {
  public DiscountTextAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, DiscountText.class);
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) {}

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    DiscountText discountText = new DiscountText();
    long token = protoReader.beginMessage();
    for (int tag; (tag = protoReader.nextTag()) != -1; ) {
      switch (tag) {
        case 1:
          discountText.discount_text = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 2:
          discountText.threshold_text = ProtoAdapter.STRING.decode(protoReader);
          break;
        default:
          // Any other tag is read with the adapter for its wire encoding and the value is dropped,
          // so the reader moves on to the next tag.
          protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
      }
    }
    protoReader.endMessage(token);
    return discountText;
  }

  @Override
  public final int encodedSize(Object obj) {
    DiscountText discountText = (DiscountText) obj;
    return (ProtoAdapter.STRING.encodedSizeWithTag(1, discountText.discount_text)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, discountText.threshold_text))
        + discountText.unknownFields().size();
  }
}
