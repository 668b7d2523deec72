/*
 * Reads ActionDialogInfo from the protocol-buffer wire format and computes its encoded size.
 * decode walks the tagged fields of one length-delimited message into a fresh instance, and
 * encodedSize sums the space taken by each numbered field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ActionDialogInfoAdapter extends ProtoAdapter<ActionDialogInfo> {
   public ActionDialogInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ActionDialogInfo.class);
   }

   public ActionDialogInfo decode(ProtoReader reader) throws IOException {
      ActionDialogInfo info = new ActionDialogInfo();
      // The token from beginMessage must go back to endMessage once nextTag returns -1, meaning
      // this message's bytes are used up; this lets a reader that is inside an enclosing message
      // carry on from there.
      long beginMessage = reader.beginMessage();

      while(true) {
         int nextTag = reader.nextTag();
         if (nextTag == -1) {
            reader.endMessage(beginMessage);
            return info;
         }

         // Each tag from 1 to 8 maps to one field; a tag that appears twice overwrites the earlier
         // value, so the last one wins.
         switch(nextTag) {
         case 1:
            info.reason = ProtoAdapter.INT32.decode(reader);
            break;
         case 2:
            info.text = ProtoAdapter.STRING.decode(reader);
            break;
         case 3:
            info.link_schema = ProtoAdapter.STRING.decode(reader);
            break;
         case 4:
            info.action = ProtoAdapter.INT32.decode(reader);
            break;
         case 5:
            info.action_text = ProtoAdapter.STRING.decode(reader);
            break;
         case 6:
            info.extra = ProtoAdapter.STRING.decode(reader);
            break;
         case 7:
            info.action_redirect_type = ProtoAdapter.INT32.decode(reader);
            break;
         case 8:
            info.judge_result = ProtoAdapter.INT32.decode(reader);
            break;
         default:
            // The wire type's raw adapter is used only to step past an unknown field; the value is
            // dropped rather than kept.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            fieldEncoding.rawProtoAdapter().decode(reader);
         }
      }
   }

   public int encodedSize(ActionDialogInfo info) {
      // A null field adds zero. A set field adds a tag byte plus its value, so reason = 5 gives 1
      // + 1 = 2 bytes and text = "abc" gives 1 + 1 + 3 = 5 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, info.reason) + ProtoAdapter.STRING.encodedSizeWithTag(2, info.text) + ProtoAdapter.STRING.encodedSizeWithTag(3, info.link_schema) + ProtoAdapter.INT32.encodedSizeWithTag(4, info.action) + ProtoAdapter.STRING.encodedSizeWithTag(5, info.action_text) + ProtoAdapter.STRING.encodedSizeWithTag(6, info.extra) + ProtoAdapter.INT32.encodedSizeWithTag(7, info.action_redirect_type) + ProtoAdapter.INT32.encodedSizeWithTag(8, info.judge_result) + info.unknownFields().size();
   }

   // Writes nothing.
   public void encode(ProtoWriter writer, ActionDialogInfo info) {
   }
}
