/*
 * Decodes an MGetABInfosResp from a ProtoReader3. It appends one ABInfos entry to infos for each
 * tag 1 and stores the common response from tag 2. The infos list starts empty, so a response with
 * no entries still returns a usable list. Unknown tags are skipped, and readInto does nothing.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import com.bytedance.android.livesdk.model.message.linkcore._LinkMicCommonResp_ProtoDecoder;

import java.util.ArrayList;
import java.util.List;

public final class _MGetABInfosResp_ProtoDecoder implements ValueBinder2 {
   @Override
   public final Object read(ProtoReader3 reader) {
      MGetABInfosResp resp = new MGetABInfosResp();
      resp.infos = new ArrayList();
      long start = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(start);
            return resp;
         }

         if (tag != 1) {
            if (tag != 2) {
               ProtoReaderUtils.skipField(reader);
            } else {
               // Unlike the other response decoders here, the common response sits under tag 2,
               // with tag 1 holding the repeated entries.
               resp.commonResp = _LinkMicCommonResp_ProtoDecoder.decode(reader);
            }
         } else {
            resp.infos.add(_ABInfos_ProtoDecoder.decode(reader));
         }
      }
   }

   @Override
   public final void readInto(ProtoReader3 reader, Object target, List list) {
   }
}
