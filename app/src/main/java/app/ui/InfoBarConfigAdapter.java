/*
 * Converts InfoBarConfig to and from protobuf wire format, with field 1 as the bool
 * show_opt_out_button and field 2 as the int32 show_info_bar_type. decode reads tags until the
 * message ends. encode writes both fields and then the message's stored unknown bytes. encodedSize
 * adds up the same three parts, so the reported size matches what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class InfoBarConfigAdapter extends ProtoAdapter {

   public InfoBarConfigAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, InfoBarConfig.class);
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      InfoBarConfig config = new InfoBarConfig();

      // The token from beginMessage must be handed back to endMessage before returning, so the
      // reader leaves this message's bounds correctly.
      long token = reader.beginMessage();
      while(true) {
         int tag = reader.nextTag();
         // nextTag gives -1 once the message's bytes are used up, and that is the only exit from
         // the loop.
         if(tag == -1) {
            reader.endMessage(token);
            return config;
         }

         switch(tag) {
         case 1:
            config.show_opt_out_button = ProtoAdapter.BOOL.decode(reader);
            break;
         case 2:
            config.show_info_bar_type = ProtoAdapter.INT32.decode(reader);
            break;
         default:
            // An unrecognised tag is read through the raw adapter for its wire encoding and
            // discarded, so it never reaches the returned config's unknownFields.
            reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      InfoBarConfig config = (InfoBarConfig)value;
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, config.show_opt_out_button);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, config.show_info_bar_type);
      writer.writeBytes(config.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      InfoBarConfig config = (InfoBarConfig)value;
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, config.show_opt_out_button) + ProtoAdapter.INT32.encodedSizeWithTag(2, config.show_info_bar_type) + config.unknownFields().size();
   }
}
