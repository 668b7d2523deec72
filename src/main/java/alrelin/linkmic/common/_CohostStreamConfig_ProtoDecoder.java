/*
 * Decodes a CohostStreamConfig, reading field 1 as the screen share stream id and skipping all
 * others. _CohostUserInfo_ProtoDecoder calls it for its field 6.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _CohostStreamConfig_ProtoDecoder implements ValueBinder2 {
   public static CohostStreamConfig decode(ProtoReader3 reader) {
      CohostStreamConfig obj = new CohostStreamConfig();
      // The token from mark is handed back to reset once readTag yields -1. That pairing must hold
      // even when this decoder runs nested inside another.
      long token = reader.mark();
      while (true) {
         int tag = reader.readTag();
         if (tag == -1) {
            break;
         }
         switch (tag) {
            case 1:
               // A repeated field 1 overwrites the earlier value, so the last one on the wire
               // wins.
               obj.screenShareStreamId = ProtoReaderUtils.readString(reader);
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
