/*
 * Decodes the nested CohostUserInfo.CohostMode message, whose one known field, number 1, is a
 * boolean. _CohostUserInfo_ProtoDecoder calls it for its field 8.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _CohostUserInfo_CohostMode_ProtoDecoder implements ValueBinder2 {
   public static CohostUserInfo.CohostMode decode(ProtoReader3 reader) {
      CohostUserInfo.CohostMode obj = new CohostUserInfo.CohostMode();
      long token = reader.mark();
      while (true) {
         int tag = reader.readTag();
         if (tag == -1) {
            break;
         }
         switch (tag) {
            case 1:
               // The flag is read through ProtoReaderUtils.readBool rather than the reader itself.
               // A message without field 1 leaves the flag as the constructor set it.
               obj.isTakeTheStageV2Supported = ProtoReaderUtils.readBool(reader);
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
