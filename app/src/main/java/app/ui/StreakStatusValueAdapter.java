/*
 * Converts StreakStatusValue to and from protobuf wire format. decode gathers tags 1 to 5 into a
 * StreakStatusValueBuilder and builds when the input runs out. encode writes the five fields in
 * tag order followed by the saved unknown bytes, and encodedSize has to total exactly those bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StreakStatusValueAdapter extends ProtoAdapter {
   public StreakStatusValueAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, StreakStatusValue.class);
   }

   public Object decode(ProtoReader reader) throws IOException {
      StreakStatusValueBuilder builder = new StreakStatusValueBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // -1 marks the end of this message; endMessage closes the scope opened by beginMessage
         // before the builder turns its collected values into the message.
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         switch (tag) {
            case 1:
               builder.streakMessageContent = ProtoAdapter.BYTES.decode(reader);
               break;
            case 2:
               builder.scene = ProtoAdapter.STRING.decode(reader);
               break;
            case 3:
               builder.createTime = ProtoAdapter.INT64.decode(reader);
               break;
            case 4:
               // BOOL decodes a varint; a repeated tag replaces the earlier value.
               builder.disableInAppNotification = ProtoAdapter.BOOL.decode(reader);
               break;
            case 5:
               builder.clientMessageId = ProtoAdapter.STRING.decode(reader);
               break;
            default:
               FieldEncoding encoding = reader.peekFieldEncoding();
               // Unknown tags keep their number, wire type and value in the builder, so encode
               // writes them back.
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
         }
      }
   }

   /**
    * Null fields add 0; a set flag costs 2 bytes, one for tag 4 and one for the value, and scene
    * "ab" costs 4.
    */
   public int encodedSize(Object value) {
      StreakStatusValue message = (StreakStatusValue)value;
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, message.streak_message_content) + ProtoAdapter.STRING.encodedSizeWithTag(2, message.scene) + ProtoAdapter.INT64.encodedSizeWithTag(3, message.create_time) + ProtoAdapter.BOOL.encodedSizeWithTag(4, message.disable_in_app_notification) + ProtoAdapter.STRING.encodedSizeWithTag(5, message.client_message_id) + message.unknownFields().size();
   }

   /**
    * Drops only the unknown fields; the five declared fields carry over through newBuilder.
    */
   public Object redact(Object value) {
      StreakStatusValueBuilder builder = ((StreakStatusValue)value).newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }

   public void encode(ProtoWriter writer, Object value) throws IOException {
      StreakStatusValue message = (StreakStatusValue)value;
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, message.streak_message_content);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, message.scene);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, message.create_time);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, message.disable_in_app_notification);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, message.client_message_id);
      writer.writeBytes(message.unknownFields());
   }
}
