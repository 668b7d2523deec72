/*
 * Protobuf codec for QuickMentionWrapper, whose single field, quick_mention_candidate at tag 1, is
 * a nested UserInfo2 message. UserInfo2.ADAPTER handles it for decode, encode and size, and the
 * unknown bytes are appended when encoding.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class QuickMentionAdapter extends ProtoAdapter<QuickMentionWrapper> {
   public QuickMentionAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, QuickMentionWrapper.class);
   }

   public final QuickMentionWrapper decode(ProtoReader reader) throws IOException {
      QuickMentionWrapper message = new QuickMentionWrapper();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // A tag of -1 marks the end of the message.
         if(tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if(tag != 1) {
            // Unknown fields are read and dropped.
            FieldEncoding encoding = reader.peekFieldEncoding();
            ProtoAdapter<?> rawAdapter = encoding.rawProtoAdapter();
            rawAdapter.decode(reader);
         } else {
            // A repeated tag 1 replaces the earlier candidate.
            message.quick_mention_candidate = UserInfo2.ADAPTER.decode(reader);
         }
      }
   }

   public final void encode(ProtoWriter writer, QuickMentionWrapper value) throws IOException {
      UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.quick_mention_candidate);
      writer.writeBytes(value.unknownFields());
   }

   public final int encodedSize(QuickMentionWrapper value) {
      // This matches encode byte for byte; a null candidate adds 0, so an empty wrapper is 0
      // bytes.
      return UserInfo2.ADAPTER.encodedSizeWithTag(1, value.quick_mention_candidate) + value.unknownFields().size();
   }
}
