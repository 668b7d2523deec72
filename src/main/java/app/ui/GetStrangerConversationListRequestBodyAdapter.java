package app.ui;

import com.bytedance.im.core.proto.GetStrangerConversationListRequestBody;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Encodes and decodes GetStrangerConversationListRequestBody as protobuf: cursor and count are
 * int64 on tags 1 and 2, show_total_unread is a bool on tag 3 and biz_info is a string on tag 4.
 * decode collects fields into a GetStrangerConversationListRequestBodyBuilder and builds the
 * message once the end is reached. Unknown fields are carried through the builder so that encode
 * can write them back after the known ones.
 */
public final class GetStrangerConversationListRequestBodyAdapter extends ProtoAdapter<GetStrangerConversationListRequestBody> {
   public GetStrangerConversationListRequestBodyAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GetStrangerConversationListRequestBody.class);
   }

   /**
    * Null fields contribute 0 bytes. Example: cursor 5 on tag 1 costs one tag byte plus one varint
    * byte, 2 bytes, and a true show_total_unread on tag 3 also costs 2.
    */
   public final int encodedSize(GetStrangerConversationListRequestBody value) {
      int size = this.INT64.encodedSizeWithTag(1, value.cursor);
      ProtoAdapter adapter = this.INT64;
      Long count = value.count;
      byte tag = 2;
      size = size + adapter.encodedSizeWithTag(tag, count) + this.BOOL.encodedSizeWithTag(3, value.show_total_unread) + this.STRING.encodedSizeWithTag(4, value.biz_info) + value.unknownFields().size();
      return size;
   }

   public final void encode(ProtoWriter writer, GetStrangerConversationListRequestBody value) throws IOException {
      this.INT64.encodeWithTag(writer, 1, value.cursor);
      ProtoAdapter adapter = this.INT64;
      Long count = value.count;
      byte tag = 2;
      adapter.encodeWithTag(writer, tag, count);
      this.BOOL.encodeWithTag(writer, 3, value.show_total_unread);
      this.STRING.encodeWithTag(writer, 4, value.biz_info);
      // Retained unknown fields go last, matching the unknownFields().size() term added in
      // encodedSize.
      writer.writeBytes(value.unknownFields());
   }

   public final GetStrangerConversationListRequestBody decode(ProtoReader reader) throws IOException {
      GetStrangerConversationListRequestBodyBuilder builder = new GetStrangerConversationListRequestBodyBuilder();
      long token = reader.beginMessage();

      while(true) {
         // The nested loops act as one loop: each pass reads a tag and dispatches it, and only the
         // -1 end marker returns.
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.cursor = this.INT64.decode(reader);
               break;
            case 2:
               builder.count = this.INT64.decode(reader);
               break;
            case 3:
               builder.showTotalUnread = this.BOOL.decode(reader);
               break;
            case 4:
               builder.bizInfo = this.STRING.decode(reader);
               break;
            // Unknown tags are decoded with the raw adapter for their wire type and stored on the
            // builder, so a later encode re-emits them.
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }
   }
}
