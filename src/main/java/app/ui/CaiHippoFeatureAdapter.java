/*
 * Serializes CaiHippoFeature as five protobuf fields: feature_key 1, group_key 2, platform 3, ty 4
 * and group_id 5. Fields 1, 2 and 4 are strings and fields 3 and 5 are 32-bit varints. decode
 * routes each tag into a CaiHippoFeatureBuilder and keeps unrecognized tags as unknown fields. At
 * the end of the message it calls build(), which fails unless fields 1, 2, 3 and 5 were all
 * present.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiHippoFeature;

import java.io.IOException;

public final class CaiHippoFeatureAdapter extends ProtoAdapter<CaiHippoFeature> {
   public int encodedSize(CaiHippoFeature value) {
      // For example, a platform of 3 adds 2 bytes, one for the tag key and one for the varint; a
      // negative INT32 is sign-extended and takes 10 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.feature_key) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_key) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.platform) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ty) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.group_id) + value.unknownFields().size();
   }

   public void encode(ProtoWriter writer, CaiHippoFeature value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.feature_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_key);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.platform);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ty);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.group_id);
      // Unknown fields are appended after the known ones, matching their last place in
      // encodedSize.
      writer.writeBytes(value.unknownFields());
   }

   public CaiHippoFeature decode(ProtoReader reader) throws IOException {
      CaiHippoFeatureBuilder builder = new CaiHippoFeatureBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 4) {
                     if (tag != 5) {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        // Reading the value advances past it, so the loop resumes at the next
                        // field.
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                     } else {
                        builder.groupId = ProtoAdapter.INT32.decode(reader);
                     }
                  } else {
                     builder.ty = ProtoAdapter.STRING.decode(reader);
                  }
               } else {
                  builder.platform = ProtoAdapter.INT32.decode(reader);
               }
            } else {
               builder.groupKey = ProtoAdapter.STRING.decode(reader);
            }
         } else {
            builder.featureKey = ProtoAdapter.STRING.decode(reader);
         }
      }
   }

   public CaiHippoFeatureAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, CaiHippoFeature.class);
   }
}
