/*
 * Reads and writes FatalItemsResponse, with now on tag 1, logid on tag 2 and fatal_item_ids as
 * repeated tag 3. decode fills a new instance in place. encodedSize and encode emit the tags in
 * ascending order, followed by the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FatalItemsResponseAdapter extends ProtoAdapter<FatalItemsResponse> {
  public FatalItemsResponseAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, FatalItemsResponse.class);
  }

  @Override
  public final FatalItemsResponse decode(ProtoReader reader) throws IOException {
    FatalItemsResponse value = new FatalItemsResponse();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.now = ProtoAdapter.INT64.decode(reader); break;
        case 2: value.logid = ProtoAdapter.STRING.decode(reader); break;
        // Each tag-3 occurrence carries one string, so the ids accumulate in wire order.
        case 3: value.fatal_item_ids.add(ProtoAdapter.STRING.decode(reader)); break;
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
  public final int encodedSize(FatalItemsResponse value) {
    // Repeated strings are not packed, so each one costs its own key. The ids ["a","bc"] give
    // (1+1+1) + (1+1+2) = 7 bytes.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.now)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.logid)
        + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.fatal_item_ids)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, FatalItemsResponse value) throws IOException {
    // Null scalars are skipped. With now and logid null and an empty list, nothing is written.
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.now);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.logid);
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.fatal_item_ids);
    writer.writeBytes(value.unknownFields());
  }
}
