/*
 * Decodes a MigrateGroupReq from a ProtoReader3. The common link data and the myself player arrive
 * as nested messages under tags 1 and 2. The source and target group channel ids are 64-bit
 * integers under tags 3 and 4. Other tags are skipped, and the request is returned after nextTag
 * reports -1 and endMessage receives the beginMessage token.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import com.bytedance.android.livesdk.model.message.linkcore._LinkCommon_ProtoDecoder;

import java.util.List;

import alrelin.linkmic.common._GroupPlayer_ProtoDecoder;

public final class _MigrateGroupReq_ProtoDecoder implements ValueBinder2 {
   @Override
   public final Object read(ProtoReader3 reader) {
      MigrateGroupReq req = new MigrateGroupReq();
      long start = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(start);
            return req;
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 4) {
                     ProtoReaderUtils.skipField(reader);
                  } else {
                     // Tag 4 is the target and tag 3 the source; both use readInt64, so only the
                     // tag number keeps them apart.
                     req.targetGroupChannelId = reader.readInt64();
                  }
               } else {
                  req.sourceGroupChannelId = reader.readInt64();
               }
            } else {
               req.myself = _GroupPlayer_ProtoDecoder.decode(reader);
            }
         } else {
            req.common = _LinkCommon_ProtoDecoder.decode(reader);
         }
      }
   }

   @Override
   public final void readInto(ProtoReader3 reader, Object target, List list) {
   }
}
