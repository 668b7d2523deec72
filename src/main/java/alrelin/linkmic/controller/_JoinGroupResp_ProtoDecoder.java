/*
 * Decodes a JoinGroupResp from a ProtoReader3 into the common response, the group's users,
 * repeated UI position strings and repeated RTC info entries. A cohost business response comes
 * from tag 9527. Both lists are allocated before the loop, so they are non-null even when the
 * message carries no entries. Each tag 3 or tag 4 adds one element in wire order. Tags other than
 * 1 to 4 and 9527 are skipped, and readInto does nothing.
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

import webcast.data.cohost_biz._BizJoinGroupResponse_ProtoDecoder;

public final class _JoinGroupResp_ProtoDecoder implements ValueBinder2 {
   @Override
   public final Object read(ProtoReader3 reader) {
      JoinGroupResp resp = new JoinGroupResp();
      resp.groupRtcInfo = new ArrayList();
      resp.linkedUserUiPositions = new ArrayList();
      long start = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // The response is returned only after endMessage closes the span opened by beginMessage.
         if (tag == -1) {
            reader.endMessage(start);
            return resp;
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 4) {
                     if (tag != 9527) {
                        ProtoReaderUtils.skipField(reader);
                     } else {
                        resp.cohostRespExtra = _BizJoinGroupResponse_ProtoDecoder.decode(reader);
                     }
                  } else {
                     // Tag 4 repeats: two RTCExtraInfo messages on the wire give a two-element
                     // groupRtcInfo list in the same order.
                     resp.groupRtcInfo.add(_RTCExtraInfo_ProtoDecoder.decode(reader));
                  }
               } else {
                  // Here the UI position strings are tag 3 and the RTC info is tag 4, while the
                  // permit response uses other numbers, so tags cannot be copied between these
                  // decoders.
                  resp.linkedUserUiPositions.add(ProtoReaderUtils.readString(reader));
               }
            } else {
               resp.groupUser = _GroupChannelAllUser_ProtoDecoder.decode(reader);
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
