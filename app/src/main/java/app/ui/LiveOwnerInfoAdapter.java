/*
 * Reads and writes LiveOwnerInfo, with room_id on tag 1 as a varint and live_owner_name on tag 2
 * as length-delimited UTF-8. It decodes into a fresh instance, then encodes in ascending tag order
 * and appends the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LiveOwnerInfoAdapter extends ProtoAdapter<LiveOwnerInfo> {
  public LiveOwnerInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LiveOwnerInfo.class);
  }

  @Override
  public final LiveOwnerInfo decode(ProtoReader reader) throws IOException {
    LiveOwnerInfo value = new LiveOwnerInfo();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.room_id = ProtoAdapter.INT64.decode(reader); break;
        // STRING reads the length-prefixed bytes as UTF-8. A later tag 2 replaces an earlier name.
        case 2: value.live_owner_name = ProtoAdapter.STRING.decode(reader); break;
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
  public final int encodedSize(LiveOwnerInfo value) {
    // The name "abc" costs 1 key + 1 length + 3 bytes = 5. Characters outside ASCII count by their
    // UTF-8 byte length, not by char count.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.live_owner_name)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, LiveOwnerInfo value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.live_owner_name);
    writer.writeBytes(value.unknownFields());
  }
}
