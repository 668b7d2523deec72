/*
 * Converts AvatarCategoryInfo to and from the protocol-buffer wire format. decode reads tag 1 as
 * an int32 and tag 2 as a nested message, and encode writes them in that order. encodedSize must
 * count the same bytes that encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AvatarCategoryInfoAdapter extends ProtoAdapter<AvatarCategoryInfo> {
   public AvatarCategoryInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, AvatarCategoryInfo.class);
   }

   public AvatarCategoryInfo decode(ProtoReader reader) throws IOException {
      AvatarCategoryInfo info = new AvatarCategoryInfo();
      long beginMessage = reader.beginMessage();

      while(true) {
         int nextTag = reader.nextTag();
         if (nextTag == -1) {
            reader.endMessage(beginMessage);
            return info;
         }

         // The nested ifs act as a switch: tag 1 is the category, tag 2 is the nested message, and
         // any other tag is read only to skip past it and its value is lost.
         if (nextTag != 1) {
            if (nextTag != 2) {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               fieldEncoding.rawProtoAdapter().decode(reader);
            } else {
               // A second tag 2 replaces the earlier nested message instead of merging with it.
               info.avatar_meta_info = AvatarMetaInfo2.ADAPTER.decode(reader);
            }
         } else {
            info.avatar_category = ProtoAdapter.INT32.decode(reader);
         }
      }
   }

   public int encodedSize(AvatarCategoryInfo info) {
      // The nested message costs a tag byte, a length prefix and its body: a 3-byte
      // AvatarMetaInfo2 at tag 2 takes 1 + 1 + 3 = 5 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, info.avatar_category) + AvatarMetaInfo2.ADAPTER.encodedSizeWithTag(2, info.avatar_meta_info) + info.unknownFields().size();
   }

   public void encode(ProtoWriter writer, AvatarCategoryInfo info) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, info.avatar_category);
      AvatarMetaInfo2.ADAPTER.encodeWithTag(writer, 2, info.avatar_meta_info);
      // This adds the trailing unknown-field bytes, which are empty for instances this adapter
      // decodes.
      writer.writeBytes(info.unknownFields());
   }
}
