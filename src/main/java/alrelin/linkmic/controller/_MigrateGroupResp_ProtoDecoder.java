/*
 * Decodes a MigrateGroupResp from a ProtoReader3 into the common response, a list of RTC info
 * entries, the group's users and a cohost business response under tag 9527. The groupRtcInfo list
 * is created before the loop, and each tag 2 adds one decoded entry, so the list is empty rather
 * than null when no entries arrive. Unknown tags are skipped, and readInto is left empty.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import com.bytedance.android.livesdk.model.message.linkcore._LinkMicCommonResp_ProtoDecoder;
import com.bytedance.android.livesdk.model.message.linkcore._RTCExtraInfo_ProtoDecoder;

import java.util.ArrayList;
import java.util.List;

import alrelin.linkmic.common._GroupChannelAllUser_ProtoDecoder;

import webcast.data.cohost_biz._BizMigrateGroupResponse_ProtoDecoder;

public final class _MigrateGroupResp_ProtoDecoder implements ValueBinder2 {
   @Override
   public final Object read(ProtoReader3 reader) {
      MigrateGroupResp resp = new MigrateGroupResp();
      resp.groupRtcInfo = new ArrayList();
      long start = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(start);
            return resp;
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 9527) {
                     ProtoReaderUtils.skipField(reader);
                  } else {
                     resp.cohostRespExtra = _BizMigrateGroupResponse_ProtoDecoder.decode(reader);
                  }
               } else {
                  // In this response the users are tag 3 and the RTC info is tag 2, the reverse of
                  // the join response's order.
                  resp.groupUser = _GroupChannelAllUser_ProtoDecoder.decode(reader);
               }
            } else {
               // Each tag 2 appends one entry, so two RTC messages produce a two-element list in
               // arrival order.
               resp.groupRtcInfo.add(_RTCExtraInfo_ProtoDecoder.decode(reader));
            }
         } else {
            resp.commonResp = _LinkMicCommonResp_ProtoDecoder.decode(reader);
         }
      }
   }

   @Override
   public final void readInto(ProtoReader3 reader, Object target, List list) {
   }
}
