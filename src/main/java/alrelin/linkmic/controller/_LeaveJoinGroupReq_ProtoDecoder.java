/*
 * Decodes a LeaveJoinGroupReq from a ProtoReader3 into common link data, two group players, two
 * int64 channel ids, a string under tag 100 and nested cohost params under tag 9527. The players
 * are myself under tag 2 and leaver under tag 3, and the channel ids are groupChannelId under tag
 * 4 and curGroupChannelId under tag 5. Nested messages go to their own static decoders on the same
 * reader. Unknown tags are skipped, and the object is returned once nextTag reports -1.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import com.bytedance.android.livesdk.model.message.linkcore._LinkCommon_ProtoDecoder;

import java.util.List;

import alrelin.linkmic.common._GroupPlayer_ProtoDecoder;

import webcast.data.cohost_biz._BizLeaveJoinGroupParams_ProtoDecoder;

public final class _LeaveJoinGroupReq_ProtoDecoder implements ValueBinder2 {
   @Override
   public final Object read(ProtoReader3 reader) {
      LeaveJoinGroupReq req = new LeaveJoinGroupReq();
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
                     if (tag != 5) {
                        if (tag != 100) {
                           if (tag != 9527) {
                              ProtoReaderUtils.skipField(reader);
                           } else {
                              req.cohostReqExtra = _BizLeaveJoinGroupParams_ProtoDecoder.decode(reader);
                           }
                        } else {
                           req.extendExtra = ProtoReaderUtils.readString(reader);
                        }
                     } else {
                        req.curGroupChannelId = reader.readInt64();
                     }
                  } else {
                     // Tags 4 and 5 are both int64 channel ids but fill different fields, so
                     // swapping the tag numbers would silently exchange groupChannelId and
                     // curGroupChannelId.
                     req.groupChannelId = reader.readInt64();
                  }
               } else {
                  // Tags 2 and 3 share the GroupPlayer decoder; only the tag number separates
                  // leaver from myself.
                  req.leaver = _GroupPlayer_ProtoDecoder.decode(reader);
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
