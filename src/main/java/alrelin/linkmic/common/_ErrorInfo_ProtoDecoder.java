/*
 * Decodes an ErrorInfo with a 64-bit error code in field 1 and three strings in fields 2 to 4:
 * message, starlingKey and toast. Unknown fields are skipped, and the reader is reset to the mark
 * token once readTag returns -1.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _ErrorInfo_ProtoDecoder implements ValueBinder2 {
   public static ErrorInfo decode(ProtoReader3 reader) {
      ErrorInfo obj = new ErrorInfo();
      long token = reader.mark();
      while (true) {
         int tag = reader.readTag();
         if (tag == -1) {
            break;
         }
         switch (tag) {
            case 1:
               // errCode is read as int64 into a long, so codes beyond the int range survive. A
               // missing field 1 leaves the value set at construction.
               obj.errCode = reader.readInt64();
               break;
            case 2:
               obj.errMessage = ProtoReaderUtils.readString(reader);
               break;
            case 3:
               obj.starlingKey = ProtoReaderUtils.readString(reader);
               break;
            case 4:
               obj.toast = ProtoReaderUtils.readString(reader);
               break;
            // Skipping unknown fields means a message carrying only field 4 yields an ErrorInfo
            // with toast set and all other fields at their initial values.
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
