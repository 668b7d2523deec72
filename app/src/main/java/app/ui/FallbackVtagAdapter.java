/*
 * Converts FallbackVtag messages to and from protobuf wire bytes. fallback_vtag_type is int32
 * field 1, fallback_vtag_name is string field 2 and fallback_vtag_action_type is int32 field 3.
 * encodedSize and encode handle them in that order and then add the stored unknown bytes. decode
 * fills a new FallbackVtag from the same tags.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class FallbackVtagAdapter extends ProtoAdapter {
  public FallbackVtagAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, FallbackVtag.class);
  }

  @Override
  public final int encodedSize(Object value) {
    FallbackVtag fallbackVtag = (FallbackVtag) value;
    ProtoAdapter<Integer> adapter = ProtoAdapter.INT32;
    // Null fields add 0. Example: type 2, name "ab" and action 1 give 2 + (1 key + 1 length + 2
    // UTF-8 bytes) + 2 = 8 bytes. A negative int32 is sign-extended to a ten-byte varint.
    return adapter.encodedSizeWithTag(1, fallbackVtag.fallback_vtag_type)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, fallbackVtag.fallback_vtag_name)
        + adapter.encodedSizeWithTag(3, fallbackVtag.fallback_vtag_action_type)
        + fallbackVtag.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FallbackVtag fallbackVtag = (FallbackVtag) value;
    ProtoAdapter<Integer> adapter = ProtoAdapter.INT32;
    adapter.encodeWithTag(writer, 1, fallbackVtag.fallback_vtag_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, fallbackVtag.fallback_vtag_name);
    adapter.encodeWithTag(writer, 3, fallbackVtag.fallback_vtag_action_type);
    writer.writeBytes(fallbackVtag.unknownFields());
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FallbackVtag fallbackVtag = new FallbackVtag();
    long token = reader.beginMessage();
    // Tags are handled in whatever order they arrive. A repeated tag overwrites the earlier value,
    // and the loop ends when nextTag returns -1.
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: fallbackVtag.fallback_vtag_type = ProtoAdapter.INT32.decode(reader); break;
        case 2: fallbackVtag.fallback_vtag_name = ProtoAdapter.STRING.decode(reader); break;
        case 3: fallbackVtag.fallback_vtag_action_type = ProtoAdapter.INT32.decode(reader); break;
        default: {
          // An unrecognised tag is read with the raw adapter for its wire encoding and thrown
          // away, which keeps the reader aligned for the next tag.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return fallbackVtag;
  }
}
