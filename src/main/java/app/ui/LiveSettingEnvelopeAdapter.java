/*
 * Converts LiveSettingEnvelope to and from bytes. The tag-1 submessage goes through
 * LiveSetting.ADAPTER, and every other tag is kept as raw unknown data.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LiveSettingEnvelopeAdapter extends ProtoAdapter<LiveSettingEnvelope> {
   public LiveSettingEnvelopeAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LiveSettingEnvelope.class);
   }

   public final LiveSettingEnvelope decode(ProtoReader reader) throws IOException {
      LiveSettingEnvelopeBuilder builder = new LiveSettingEnvelopeBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         if(tag != 1) {
            FieldEncoding encoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
         } else {
            // A second tag 1 replaces the setting read earlier rather than merging with it.
            builder.key = LiveSetting.ADAPTER.decode(reader);
         }
      }
   }

   public final void encode(ProtoWriter writer, LiveSettingEnvelope value) throws IOException {
      LiveSetting.ADAPTER.encodeWithTag(writer, 1, value.key);
      writer.writeBytes(value.unknownFields());
   }

   /**
    * Uses the same parts as encode, so the size agrees with the bytes actually written.
    */
   public final int encodedSize(LiveSettingEnvelope value) {
      return LiveSetting.ADAPTER.encodedSizeWithTag(1, value.key) + value.unknownFields().size();
   }

   public final LiveSettingEnvelope redact(LiveSettingEnvelope value) {
      LiveSettingEnvelopeBuilder builder = value.newBuilder();
      // The nested setting is redacted as well, so unknown fields are stripped at both levels
      // before rebuilding.
      builder.key = LiveSetting.ADAPTER.redact(builder.key);
      builder.clearUnknownFields();
      return builder.build();
   }
}
