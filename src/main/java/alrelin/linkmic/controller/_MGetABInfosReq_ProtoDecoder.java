/*
 * Decodes an MGetABInfosReq from a ProtoReader3. Each tag 1 appends one string to cdidList, which
 * is created empty before the loop, and tag 2 sets linkmicScene as a 64-bit integer. Other tags
 * are skipped.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.ArrayList;
import java.util.List;

public final class _MGetABInfosReq_ProtoDecoder implements ValueBinder2 {
   @Override
   public final Object read(ProtoReader3 reader) {
      MGetABInfosReq req = new MGetABInfosReq();
      req.cdidList = new ArrayList();
      long start = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(start);
            return req;
         }

         if (tag != 1) {
            if (tag != 2) {
               ProtoReaderUtils.skipField(reader);
            } else {
               req.linkmicScene = reader.readInt64();
            }
         } else {
            // Three tag 1 fields give a three-element cdidList in wire order, and none leaves it
            // empty rather than null.
            req.cdidList.add(ProtoReaderUtils.readString(reader));
         }
      }
   }

   @Override
   public final void readInto(ProtoReader3 reader, Object target, List list) {
   }
}
