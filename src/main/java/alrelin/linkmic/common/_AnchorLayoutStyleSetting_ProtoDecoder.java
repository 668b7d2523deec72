/*
 * Decodes an AnchorLayoutStyleSetting with two int32 fields, style and max position, using the
 * same mark, tag loop and reset steps. The decoder for AnchorLayoutSetting calls it once for each
 * field 2 entry.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _AnchorLayoutStyleSetting_ProtoDecoder implements ValueBinder2 {
   public static AnchorLayoutStyleSetting decode(ProtoReader3 reader) {
      AnchorLayoutStyleSetting obj = new AnchorLayoutStyleSetting();
      long token = reader.mark();
      while (true) {
         int tag = reader.readTag();
         if (tag == -1) {
            break;
         }
         switch (tag) {
            // A field seen twice is overwritten, so the last value on the wire wins. An absent
            // field keeps whatever the constructor left there.
            case 1:
               obj.layoutStyle = reader.readInt32();
               break;
            case 2:
               obj.maxPosition = reader.readInt32();
               break;
            // Any other field number is consumed by skipField, so the next readTag starts at the
            // following field.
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
