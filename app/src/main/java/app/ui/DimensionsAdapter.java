/*
 * Converts Dimensions to and from protobuf wire bytes. encodedSize and encode use height as field
 * 1, width as field 2 and is_dynamic as field 3, in that order, then add the message's stored
 * unknown-field bytes. decode reads the same three tags back into a new Dimensions. A null field
 * adds no size and writes no bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class DimensionsAdapter extends ProtoAdapter {
  public DimensionsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, Dimensions.class);
  }

  @Override
  public final int encodedSize(Object value) {
    Dimensions dimensions = (Dimensions) value;
    ProtoAdapter<Long> adapter = ProtoAdapter.INT64;
    // Tag numbers come from here, not from field order. Example: height 5, width 300 and
    // is_dynamic true give 2 + 3 + 2 = 7 bytes, each a one-byte key plus its varint. A negative
    // long always takes a ten-byte varint.
    return adapter.encodedSizeWithTag(1, dimensions.height)
        + adapter.encodedSizeWithTag(2, dimensions.width)
        + ProtoAdapter.BOOL.encodedSizeWithTag(3, dimensions.is_dynamic)
        + dimensions.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    Dimensions dimensions = (Dimensions) value;
    ProtoAdapter<Long> adapter = ProtoAdapter.INT64;
    adapter.encodeWithTag(writer, 1, dimensions.height);
    adapter.encodeWithTag(writer, 2, dimensions.width);
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, dimensions.is_dynamic);
    writer.writeBytes(dimensions.unknownFields());
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    Dimensions dimensions = new Dimensions();
    long token = reader.beginMessage();
    // nextTag returns -1 once the bytes between beginMessage and endMessage are used up. A tag
    // seen twice keeps its last value.
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: dimensions.height = ProtoAdapter.INT64.decode(reader); break;
        case 2: dimensions.width = ProtoAdapter.INT64.decode(reader); break;
        case 3: dimensions.is_dynamic = ProtoAdapter.BOOL.decode(reader); break;
        default: {
          // Any other tag has its value read by the raw adapter for its wire type and dropped, so
          // the reader moves past it without storing it.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return dimensions;
  }
}
