/*
 * Reads and writes GetConversationInfoV2ResponseBody, whose only modelled field is a nested
 * ConversationInfoV2 at tag 1. The nested bytes are handed to ConversationInfoV2.ADAPTER for
 * decoding, encoding and sizing. The results are collected in a
 * GetConversationInfoV2ResponseBodyBuilder. Unrecognised tags are stored as unknown fields and
 * written back after the nested message.
 */
package app.ui;

import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.GetConversationInfoV2ResponseBody;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetConversationInfoV2ResponseBodyAdapter extends ProtoAdapter<GetConversationInfoV2ResponseBody> {
  public GetConversationInfoV2ResponseBodyAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, GetConversationInfoV2ResponseBody.class);
  }

  @Override
  public GetConversationInfoV2ResponseBody decode(ProtoReader reader) throws IOException {
    GetConversationInfoV2ResponseBodyBuilder builder = new GetConversationInfoV2ResponseBodyBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        // The nested adapter consumes the length prefix and submessage body itself; a second tag 1
        // replaces the first rather than merging into it.
        case 1: builder.conversation_info = ConversationInfoV2.ADAPTER.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, GetConversationInfoV2ResponseBody value) throws IOException {
    ConversationInfoV2.ADAPTER.encodeWithTag(writer, 1, value.conversation_info);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(GetConversationInfoV2ResponseBody value) {
    // Key byte 0x0A, then the length varint, then the body: a 200-byte info costs 1 + 2 + 200 =
    // 203, and a null info costs 0.
    return ConversationInfoV2.ADAPTER.encodedSizeWithTag(1, value.conversation_info)
        + value.unknownFields().size();
  }
}
