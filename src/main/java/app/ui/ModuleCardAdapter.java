/*
 * Protobuf codec for ModuleCard that maps tags 1 to 6 onto policy_statement, title, icons,
 * more_text, more_contents and module_name. decode switches on each tag until the reader signals
 * the end. encodedSize totals every field, using repeated adapters for the two lists.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ModuleCardAdapter extends ProtoAdapter<ModuleCard> {
   public ModuleCardAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ModuleCard.class);
   }

   public final ModuleCard decode(ProtoReader reader) throws IOException {
      ModuleCard message = new ModuleCard();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            return message;
         }

         switch(tag) {
         case 1:
            message.policy_statement = PrivacyPolicyStatement.ADAPTER.decode(reader);
            break;
         case 2:
            message.title = STRING.decode(reader);
            break;
         case 3:
            // A repeated field arrives as one tag per element, so each tag 3 appends one CopyIcon
            // and input order is kept.
            message.icons.add(CopyIcon.ADAPTER.decode(reader));
            break;
         case 4:
            message.more_text = STRING.decode(reader);
            break;
         case 5:
            // Tag 5 works the same way: elements accumulate in more_contents, unlike the scalar
            // cases, where a later tag overwrites the earlier value.
            message.more_contents.add(TitleContent2.ADAPTER.decode(reader));
            break;
         case 6:
            message.module_name = STRING.decode(reader);
            break;
         default:
            // Unknown fields are read and dropped.
            FieldEncoding encoding = reader.peekFieldEncoding();
            ProtoAdapter<?> rawAdapter = encoding.rawProtoAdapter();
            rawAdapter.decode(reader);
         }
      }
   }

   public final void encode(ProtoWriter writer, ModuleCard value) {
   }

   public final int encodedSize(ModuleCard value) {
      // asRepeated sums over the elements, so two icons cost two tag bytes plus each element's
      // length prefix and body; an empty list adds 0.
      return PrivacyPolicyStatement.ADAPTER.encodedSizeWithTag(1, value.policy_statement) + STRING.encodedSizeWithTag(2, value.title) + CopyIcon.ADAPTER.asRepeated().encodedSizeWithTag(3, value.icons) + STRING.encodedSizeWithTag(4, value.more_text) + TitleContent2.ADAPTER.asRepeated().encodedSizeWithTag(5, value.more_contents) + STRING.encodedSizeWithTag(6, value.module_name) + value.unknownFields().size();
   }
}
