/*
 * Converts MediaUploadConfig to and from protobuf wire format with eight tagged fields: an enum
 * type, string fields and two INT64 fields. decode fills a MediaUploadConfigBuilder, whose
 * camel-case fields map by tag to the message's snake-case fields, and builds once the end marker
 * is reached. encode writes tags 1 to 8 in order and then the unknown bytes, and encodedSize must
 * sum exactly the same parts.
 */
package app.ui;

import com.bytedance.im.core.proto.MediaUploadConfig;
import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class MediaUploadConfigAdapter extends ProtoAdapter<MediaUploadConfig> {
   public MediaUploadConfigAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, MediaUploadConfig.class);
   }

   public MediaUploadConfig decode(ProtoReader reader) throws IOException {
      MediaUploadConfigBuilder builder = new MediaUploadConfigBuilder();
      long beginMessage = reader.beginMessage();

      while(true) {
         int nextTag;
         if ((nextTag = reader.nextTag()) == -1) {
            reader.endMessage(beginMessage);
            return builder.build();
         }

         // A repeated tag overwrites the earlier value, so the last one read wins. An absent tag
         // leaves its builder field null.
         switch(nextTag) {
         case 1:
            try {
               builder.type = MediaType.ADAPTER.decode(reader);
            } catch (EnumConstantNotFoundException e) {
               builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long)e.value);
            }
            break;
         case 2:
            builder.resourceSpace = ProtoAdapter.STRING.decode(reader);
            break;
         case 3:
            builder.host = ProtoAdapter.STRING.decode(reader);
            break;
         case 4:
            // INT64 decodes to a boxed Long, so an absent tag 4 or 5 stays null rather than
            // becoming zero.
            builder.expiryTime = ProtoAdapter.INT64.decode(reader);
            break;
         case 5:
            builder.currentTime = ProtoAdapter.INT64.decode(reader);
            break;
         case 6:
            builder.accessKey = ProtoAdapter.STRING.decode(reader);
            break;
         case 7:
            builder.sessionToken = ProtoAdapter.STRING.decode(reader);
            break;
         case 8:
            builder.secretAccessKey = ProtoAdapter.STRING.decode(reader);
            break;
         default:
            // Other tags are read with the raw adapter for their encoding and kept for
            // re-encoding.
            FieldEncoding encoding = reader.peekFieldEncoding();
            builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
         }
      }
   }

   public void encode(ProtoWriter writer, MediaUploadConfig config) throws IOException {
      // Wire's encodeWithTag writes nothing for a null value, so fields that were never decoded
      // are left out rather than written as defaults.
      MediaType.ADAPTER.encodeWithTag(writer, 1, config.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, config.resource_space);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, config.host);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, config.expiry_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, config.current_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, config.access_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, config.session_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, config.secret_access_key);
      writer.writeBytes(config.unknownFields());
   }

   public int encodedSize(MediaUploadConfig config) {
      // Null fields contribute 0 bytes here, matching what encode skips.
      return MediaType.ADAPTER.encodedSizeWithTag(1, config.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, config.resource_space) + ProtoAdapter.STRING.encodedSizeWithTag(3, config.host) + ProtoAdapter.INT64.encodedSizeWithTag(4, config.expiry_time) + ProtoAdapter.INT64.encodedSizeWithTag(5, config.current_time) + ProtoAdapter.STRING.encodedSizeWithTag(6, config.access_key) + ProtoAdapter.STRING.encodedSizeWithTag(7, config.session_token) + ProtoAdapter.STRING.encodedSizeWithTag(8, config.secret_access_key) + config.unknownFields().size();
   }
}
