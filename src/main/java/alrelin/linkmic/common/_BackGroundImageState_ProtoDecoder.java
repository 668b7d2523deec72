/*
 * Decodes a BackGroundImageState, taking field 1 as the sticker id string and skipping every other
 * field.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _BackGroundImageState_ProtoDecoder implements ValueBinder2 {
   public static BackGroundImageState decode(ProtoReader3 reader) {
      // The object is created before any reading, so an empty message still returns a non-null
      // instance. Its stickerId then keeps whatever the class gives it at construction.
      BackGroundImageState obj = new BackGroundImageState();
      long token = reader.mark();
      while (true) {
         int tag = reader.readTag();
         if (tag == -1) {
            break;
         }
         switch (tag) {
            case 1:
               // If field 1 appears more than once, the later string replaces the earlier one.
               obj.stickerId = ProtoReaderUtils.readString(reader);
               break;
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
