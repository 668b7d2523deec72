/*
 * Decodes an AnchorLayoutSetting from a ProtoReader3. Field 1 is read as the latest style, and
 * fields 2 and 3 as repeated nested messages handed to their own decoders on the same reader. The
 * loop reads tags until readTag returns -1, skips unknown numbers and ends with reset on the token
 * from mark.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.ArrayList;
import java.util.List;

public final class _AnchorLayoutSetting_ProtoDecoder implements ValueBinder2 {
   public static AnchorLayoutSetting decode(ProtoReader3 reader) {
      AnchorLayoutSetting obj = new AnchorLayoutSetting();
      // Both lists are created before any field is read, so a message with no entries gives empty
      // lists, never null. Each tag 2 or 3 adds one element, so the tags 2, 2, 3 give list sizes 2
      // and 1.
      obj.panelLayoutTypeSetting = new ArrayList<>();
      obj.layoutStyleSettings = new ArrayList<>();
      // The token must go back to reset after the loop. Each nested decoder keeps the same pairing
      // on the shared reader.
      long token = reader.mark();
      while (true) {
         int tag = reader.readTag();
         if (tag == -1) {
            break;
         }
         switch (tag) {
            case 1:
               obj.latestLayoutStyle = reader.readInt32();
               break;
            case 2:
               obj.layoutStyleSettings.add(_AnchorLayoutStyleSetting_ProtoDecoder.decode(reader));
               break;
            case 3:
               obj.panelLayoutTypeSetting.add(_AnchorPanelLayoutTypeSetting_ProtoDecoder.decode(reader));
               break;
            // Unknown field numbers are skipped rather than rejected, so extra fields on the wire
            // leave obj untouched.
            default:
               ProtoReaderUtils.skipField(reader);
         }
      }
      reader.reset(token);
      return obj;
   }

   @Override
   public final Object read(ProtoReader3 reader) {
      return decode(reader);
   }

   @Override
   public final void readInto(ProtoReader3 reader, Object obj, List list) {
   }
}
