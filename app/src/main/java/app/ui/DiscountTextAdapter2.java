/*
 * Reads a three-field string message from a protobuf stream into a new DiscountText2, skipping any
 * other tag, and reports an encoded size based on the fields that are set.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

/**
 * Wire adapter for {@link DiscountText2}. Only decoding is supported; encode writes nothing.
 */
public final class DiscountTextAdapter2 extends ProtoAdapter<DiscountText2> {

  public DiscountTextAdapter2() {
    super(FieldEncoding.LENGTH_DELIMITED, DiscountText2.class);
  }

  @Override
  public DiscountText2 decode(ProtoReader reader) throws IOException {
    DiscountText2 value = new DiscountText2();
    long token = reader.beginMessage();
    // Loops until nextTag returns -1 at the end of this message; a tag seen twice keeps its last
    // value, and a tag never seen leaves its field null.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.discount_text = ProtoAdapter.STRING.decode(reader); break;
        case 2: value.threshold_text = ProtoAdapter.STRING.decode(reader); break;
        case 3: value.threshold_text_en = ProtoAdapter.STRING.decode(reader); break;
        default: {
          // An unknown tag is read with the raw adapter for its wire type and the result is
          // dropped, so the reader moves on to the next field.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override
  public void encode(ProtoWriter writer, DiscountText2 value) throws IOException {
    //do nothing
  }

  @Override
  public int encodedSize(DiscountText2 value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.discount_text)
      + ProtoAdapter.STRING.encodedSizeWithTag(2, value.threshold_text)
      + ProtoAdapter.STRING.encodedSizeWithTag(3, value.threshold_text_en)
      + value.unknownFields().size();
  }
}
