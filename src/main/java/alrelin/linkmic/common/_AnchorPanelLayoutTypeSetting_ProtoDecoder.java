/*
 * Decodes an AnchorPanelLayoutTypeSetting: field 1 is the panel layout type and field 2 the max
 * position, both int32. The decoder for AnchorLayoutSetting calls it once for each field 3 entry.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _AnchorPanelLayoutTypeSetting_ProtoDecoder implements ValueBinder2 {
   public static AnchorPanelLayoutTypeSetting decode(ProtoReader3 reader) {
      AnchorPanelLayoutTypeSetting obj = new AnchorPanelLayoutTypeSetting();
      // Keep mark and reset paired around the loop, as every decoder here does, because nested
      // calls share one reader.
      long token = reader.mark();
      while (true) {
         int tag = reader.readTag();
         if (tag == -1) {
            break;
         }
         switch (tag) {
            case 1:
               obj.panelLayoutType = reader.readInt32();
               break;
            case 2:
               obj.maxPosition = reader.readInt32();
               break;
            // Fields other than 1 and 2 are consumed by skipField, so that readTag lands on the
            // next field.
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
