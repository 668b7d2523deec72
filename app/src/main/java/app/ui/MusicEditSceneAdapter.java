/*
 * Converts MusicEditSceneInfo to and from protobuf wire format, with field 1 as the int32
 * music_edit_scene and field 2 as the int64 pre_music_id. decode loops over tags until the message
 * ends. encode writes both fields followed by the stored unknown bytes. encodedSize sums the same
 * three parts so it agrees with encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MusicEditSceneAdapter extends ProtoAdapter {

   public MusicEditSceneAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, MusicEditSceneInfo.class);
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      MusicEditSceneInfo info = new MusicEditSceneInfo();

      // The token from beginMessage must be passed to endMessage before the result is returned.
      long token = reader.beginMessage();
      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            return info;
         }

         switch(tag) {
         case 1:
            info.music_edit_scene = ProtoAdapter.INT32.decode(reader);
            break;
         case 2:
            info.pre_music_id = ProtoAdapter.INT64.decode(reader);
            break;
         // An unknown tag is consumed with the raw adapter for its encoding and dropped; the
         // decoded info keeps no unknown fields.
         default:
            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      MusicEditSceneInfo info = (MusicEditSceneInfo)value;
      ProtoAdapter.INT32.encodeWithTag(writer, 1, info.music_edit_scene);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, info.pre_music_id);
      writer.writeBytes(info.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      MusicEditSceneInfo info = (MusicEditSceneInfo)value;
      return ProtoAdapter.INT32.encodedSizeWithTag(1, info.music_edit_scene) + ProtoAdapter.INT64.encodedSizeWithTag(2, info.pre_music_id) + info.unknownFields().size();
   }
}
