/*
 * Reads and writes LiveSetting in protobuf wire form, encoding k_type through LiveSettingType's
 * own adapter. decode sends tags 1 to 3 into a LiveSettingBuilder, whose build() checks all three.
 * encode writes them in tag order and then the kept unknown bytes, and encodedSize adds the same
 * parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LiveSettingAdapter extends ProtoAdapter<LiveSetting> {
   public LiveSettingAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LiveSetting.class);
   }

   public final LiveSetting decode(ProtoReader reader) throws IOException {
      LiveSettingBuilder builder = new LiveSettingBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         if(tag != 1) {
            if(tag != 2) {
               if(tag != 3) {
                  FieldEncoding encoding = reader.peekFieldEncoding();
                  builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
               } else {
                  builder.defaultValue = ProtoAdapter.STRING.decode(reader);
               }
            } else {
               // An enum number with no matching constant is saved as an unknown varint under tag
               // 2, so re-encoding keeps it, but kType stays null. For example, a lone tag 2 value
               // that LiveSettingType lacks leaves k_type unset, and build() then fails naming
               // k_type.
               try {
                  builder.kType = LiveSettingType.ADAPTER.decode(reader);
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
               }
            }
         } else {
            builder.key = ProtoAdapter.STRING.decode(reader);
         }
      }
   }

   public final void encode(ProtoWriter writer, LiveSetting value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
      LiveSettingType.ADAPTER.encodeWithTag(writer, 2, value.k_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.default_value);
      writer.writeBytes(value.unknownFields());
   }

   public final int encodedSize(LiveSetting value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key) + LiveSettingType.ADAPTER.encodedSizeWithTag(2, value.k_type) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.default_value) + value.unknownFields().size();
   }

   /**
    * Only unknown fields are dropped, so an enum number that was kept there during decoding is
    * lost on redaction.
    */
   public final LiveSetting redact(LiveSetting value) {
      LiveSettingBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }
}
