/*
 * Converts Hashtag2 to and from protobuf wire bytes. hashtag_name is string field 1, hashtag_id is
 * string field 2 and status is int32 field 3. The size and the written bytes follow that order and
 * then the stored unknown bytes. decode rebuilds a Hashtag2 from those tags.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class HashtagAdapter extends ProtoAdapter {
  public HashtagAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, Hashtag2.class);
  }

  @Override
  public final int encodedSize(Object value) {
    Hashtag2 hashtag2 = (Hashtag2) value;
    ProtoAdapter<String> adapter = ProtoAdapter.STRING;
    // Example: name "ab", id "7" and status 1 give (1 + 1 + 2) + (1 + 1 + 1) + 2 = 9 bytes. A null
    // field adds nothing.
    return adapter.encodedSizeWithTag(1, hashtag2.hashtag_name)
        + adapter.encodedSizeWithTag(2, hashtag2.hashtag_id)
        + ProtoAdapter.INT32.encodedSizeWithTag(3, hashtag2.status)
        + hashtag2.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    Hashtag2 hashtag2 = (Hashtag2) value;
    ProtoAdapter<String> adapter = ProtoAdapter.STRING;
    adapter.encodeWithTag(writer, 1, hashtag2.hashtag_name);
    adapter.encodeWithTag(writer, 2, hashtag2.hashtag_id);
    ProtoAdapter.INT32.encodeWithTag(writer, 3, hashtag2.status);
    writer.writeBytes(hashtag2.unknownFields());
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    Hashtag2 hashtag2 = new Hashtag2();
    long token = reader.beginMessage();
    // Fields may arrive in any order. A later duplicate tag replaces the earlier value, and -1
    // from nextTag marks the end of this message's bytes.
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: hashtag2.hashtag_name = ProtoAdapter.STRING.decode(reader); break;
        case 2: hashtag2.hashtag_id = ProtoAdapter.STRING.decode(reader); break;
        case 3: hashtag2.status = ProtoAdapter.INT32.decode(reader); break;
        default: {
          // The value of an unknown tag is consumed with the adapter for its wire type and not
          // kept.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return hashtag2;
  }
}
