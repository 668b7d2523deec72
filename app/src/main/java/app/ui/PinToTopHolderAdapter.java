/*
 * Sizes and decodes PinToTopHolder, taking tag 1 as an int32 varint and discarding any other
 * field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PinToTopHolderAdapter extends ProtoAdapter<PinToTopHolder> {
  public PinToTopHolderAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PinToTopHolder.class);
  }

  @Override
  public int encodedSize(PinToTopHolder value) {
    // With a value of 1, this is 1 tag byte plus 1 value byte, giving 2; unknown bytes are added
    // on top.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.pin_to_top_address) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, PinToTopHolder value) throws IOException {
  }

  @Override
  public PinToTopHolder decode(ProtoReader reader) throws IOException {
    PinToTopHolder message = new PinToTopHolder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // The last occurrence of tag 1 wins.
        case 1: message.pin_to_top_address = ProtoAdapter.INT32.decode(reader); break;
        default: {
          // Unrecognized tags are read and thrown away so decoding can continue.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return message;
  }
}
