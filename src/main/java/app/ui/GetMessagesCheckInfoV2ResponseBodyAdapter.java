/*
 * Protobuf codec for GetMessagesCheckInfoV2ResponseBody: a repeated list of MessageCheckInfoV2 on
 * tag 1, a has_more flag on tag 2, next_cursor on tag 3 and is_demoted on tag 4. Decoding collects
 * values in a GetMessagesCheckInfoV2ResponseBodyBuilder. Encoding writes the tags in numeric order
 * followed by the unknown bytes, and encodedSize adds up the same pieces so the two stay
 * consistent.
 */
package app.ui;

import com.bytedance.im.core.proto.GetMessagesCheckInfoV2ResponseBody;
import com.bytedance.im.core.proto.MessageCheckInfoV2;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class GetMessagesCheckInfoV2ResponseBodyAdapter extends ProtoAdapter {
   public GetMessagesCheckInfoV2ResponseBodyAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMessagesCheckInfoV2ResponseBody.class);
   }

   public final Object decode(ProtoReader reader) {
      GetMessagesCheckInfoV2ResponseBodyBuilder builder = new GetMessagesCheckInfoV2ResponseBodyBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            // No field is required here, so build() succeeds even for an empty body, leaving the
            // scalars null and the list empty.
            return builder.build();
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 4) {
                     FieldEncoding encoding = reader.peekFieldEncoding();
                     builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                  } else {
                     builder.is_demoted = BOOL.decode(reader);
                  }
               } else {
                  builder.next_cursor = INT64.decode(reader);
               }
            } else {
               builder.has_more = BOOL.decode(reader);
            }
         } else {
            // Each tag-1 entry is decoded as a nested message and appended. The list therefore
            // follows the order on the wire, and duplicates are kept.
            builder.msg_list.add(MessageCheckInfoV2.ADAPTER.decode(reader));
         }
      }
   }

   public final void encode(ProtoWriter writer, Object value) {
      GetMessagesCheckInfoV2ResponseBody body = (GetMessagesCheckInfoV2ResponseBody)value;
      // The repeated adapter writes one tag-1 record per element. Wire skips null scalars such as
      // an unset has_more, so they add no bytes here or in encodedSize.
      MessageCheckInfoV2.ADAPTER.asRepeated().encodeWithTag(writer, 1, body.msg_list);
      ProtoAdapter<Boolean> adapter = BOOL;
      adapter.encodeWithTag(writer, 2, body.has_more);
      INT64.encodeWithTag(writer, 3, body.next_cursor);
      adapter.encodeWithTag(writer, 4, body.is_demoted);
      writer.writeBytes(body.unknownFields());
   }

   public final int encodedSize(Object value) {
      GetMessagesCheckInfoV2ResponseBody body = (GetMessagesCheckInfoV2ResponseBody)value;
      int msgListSize = MessageCheckInfoV2.ADAPTER.asRepeated().encodedSizeWithTag(1, body.msg_list);
      ProtoAdapter<Boolean> adapter = BOOL;
      int hasMoreSize = adapter.encodedSizeWithTag(2, body.has_more);
      return adapter.encodedSizeWithTag(4, body.is_demoted) + hasMoreSize + INT64.encodedSizeWithTag(3, body.next_cursor) + msgListSize + body.unknownFields().size();
   }
}
