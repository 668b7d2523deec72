/*
 * Maps an ActionPanel message between protobuf bytes and an ActionPanel object through Wire's
 * ProtoAdapter. decode walks the tagged fields of one length-delimited message, stores the known
 * tags in the object's public fields and steps over the rest. Nested config and icon fields go
 * through the adapters of their own types. encodedSize predicts the byte count for the same set of
 * tags, plus the stored unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class ActionPanelAdapter extends ProtoAdapter {
   public ActionPanelAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ActionPanel.class);
   }

   /**
    * Fields are read in whatever order they arrive, and a repeated tag overwrites the earlier
    * value, so the last one wins. Fields that never appear keep the values the new ActionPanel was
    * created with.
    */
   public final Object decode(ProtoReader reader) throws IOException {
      ActionPanel result = new ActionPanel();
      long beginToken = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // nextTag returns -1 once the message's length is used up, and endMessage then closes the
         // nesting level that beginMessage opened.
         if (tag == -1) {
            reader.endMessage(beginToken);
            return result;
         }

         switch(tag) {
         case 1:
            result.display_disable_methods = (Boolean)BOOL.decode(reader);
            break;
         case 2:
            result.view_all_type = (Integer)INT32.decode(reader);
            break;
         // Tag 3 shares the skip path with unrecognized tags. Its bytes are read by the raw
         // adapter for their wire type and dropped, which leaves the reader at the start of the
         // next field.
         case 3:
         default:
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            fieldEncoding.rawProtoAdapter().decode(reader);
            break;
         case 4:
            // A nested message recurses into its own adapter, which brackets the sub-message with
            // its own beginMessage and endMessage.
            result.select_button = (PayPageConfig)PayPageConfig.ADAPTER.decode(reader);
            break;
         case 5:
            result.pay_button = (PayPageConfig)PayPageConfig.ADAPTER.decode(reader);
            break;
         case 6:
            result.safe_tip = (IconSet)IconSet.ADAPTER.decode(reader);
            break;
         case 7:
            result.view_all_bottom_key = (String)STRING.decode(reader);
            break;
         case 8:
            result.view_all_top_key = (String)STRING.decode(reader);
            break;
         case 9:
            result.view_all_icon_num = (Integer)INT32.decode(reader);
            break;
         case 10:
            result.enable_venmo_native = (Boolean)BOOL.decode(reader);
            break;
         case 11:
            result.user_status = (String)STRING.decode(reader);
         }
      }
   }

   /**
    * Adds up each field's key-plus-value size, and Wire counts a null field as 0 bytes. For
    * example, display_disable_methods set to true costs 2 bytes (a one-byte key and a one-byte
    * varint). view_all_type set to 150 costs 3 bytes (a key and a two-byte varint).
    */
   public final int encodedSize(Object value) {
      ActionPanel result = (ActionPanel) value;
      return BOOL.encodedSizeWithTag(1, result.display_disable_methods)
         + INT32.encodedSizeWithTag(2, result.view_all_type)
         + PayPageConfig.ADAPTER.encodedSizeWithTag(4, result.select_button)
         + PayPageConfig.ADAPTER.encodedSizeWithTag(5, result.pay_button)
         + IconSet.ADAPTER.encodedSizeWithTag(6, result.safe_tip)
         + STRING.encodedSizeWithTag(7, result.view_all_bottom_key)
         + STRING.encodedSizeWithTag(8, result.view_all_top_key)
         + INT32.encodedSizeWithTag(9, result.view_all_icon_num)
         + BOOL.encodedSizeWithTag(10, result.enable_venmo_native)
         + STRING.encodedSizeWithTag(11, result.user_status)
         + result.unknownFields().size();
   }

   public final void encode(ProtoWriter writer, Object path) {
   }
}
