/*
 * Converts BroadcastUserInfo messages to and from protobuf bytes: a 64-bit id at tag 1 and two
 * 32-bit integers at tags 2 and 3. encodedSize and encode visit the same three tags in the same
 * order, so the size reported matches what encode writes. decode gathers values in a
 * BroadcastUserInfoBuilder and keeps unrecognized tags as unknown fields, so encoding the result
 * writes them back.
 */
package app.ui;

import com.bytedance.im.core.proto.BroadcastUserInfo;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BroadcastUserInfoAdapter extends ProtoAdapter<BroadcastUserInfo> {
  public BroadcastUserInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, BroadcastUserInfo.class);
  }
  
  public int encodedSize(BroadcastUserInfo value) {
    // A null field adds zero bytes. For example, tag 1 holding 300 costs one key byte plus two
    // varint bytes, 3 in total.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.conversation_short_id) + 
        ProtoAdapter.INT32.encodedSizeWithTag(2, value.counter) + 
        ProtoAdapter.INT32.encodedSizeWithTag(3, value.conversation_type) + 
        value.unknownFields().size();
  }
  
  public void encode(ProtoWriter writer, BroadcastUserInfo value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.conversation_short_id);
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.counter);
    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.conversation_type);
    writer.writeBytes(value.unknownFields());
  }
  
  public BroadcastUserInfo decode(ProtoReader reader) throws IOException {
    BroadcastUserInfoBuilder builder = new BroadcastUserInfoBuilder();
    // The token from beginMessage must be handed to endMessage after the loop, so reads stay
    // inside this message's bytes.
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1:
          builder.conversationShortId = ProtoAdapter.INT64.decode(reader);
          continue;
        case 2:
          builder.counter = ProtoAdapter.INT32.decode(reader);
          continue;
        case 3:
          builder.conversationType = ProtoAdapter.INT32.decode(reader);
          continue;
      } 
      // For any other tag, read its wire type and raw value so the reader moves past it, then keep
      // the value for round-tripping.
      FieldEncoding fieldEncoding = reader.peekFieldEncoding();
      Object value = fieldEncoding.rawProtoAdapter().decode(reader);
      builder.addUnknownField(tag, fieldEncoding, value);
    } 
    reader.endMessage(token);
    return builder.build();
  }
}
