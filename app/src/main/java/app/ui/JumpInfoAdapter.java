/*
 * Sizes and decodes JumpInfo messages, reading tag 1 as the int32 jump_action and tags 2 and 3 as
 * the strings schema and da_info, skipping any other tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class JumpInfoAdapter extends ProtoAdapter<JumpInfo> {
  public JumpInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, JumpInfo.class);
  }

  @Override
  public int encodedSize(JumpInfo value) {
    // Null fields count as zero bytes; jump_action 5 costs one key byte plus one varint byte, so
    // 2, while schema "abc" costs 1 + 1 + 3 = 5.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.jump_action) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.schema) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.da_info) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, JumpInfo value) throws IOException {

  }

  @Override
  public JumpInfo decode(ProtoReader reader) throws IOException {
    JumpInfo message = new JumpInfo();
    // Paired with endMessage below; the token marks where this message's bytes end.
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        message.jump_action = ProtoAdapter.INT32.decode(reader);
      } else if (nextTag == 2) {
        message.schema = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag != 3) {
        // unknown fields are read and dropped
        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      } else {
        // Only tag 3 reaches this branch, and a second tag 3 replaces the first value.
        message.da_info = ProtoAdapter.STRING.decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
