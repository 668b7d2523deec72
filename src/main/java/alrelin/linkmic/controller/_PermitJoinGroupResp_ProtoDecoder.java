/*
 * Decodes a PermitJoinGroupResp from a ProtoReader3 into the common response, repeated RTC info,
 * the group's users, repeated UI position strings and a cohost business response under tag 9527.
 * Both lists are allocated before the loop, so they are non-null on return. Each list grows by one
 * element per matching tag, in wire order. Other tags are skipped, and readInto has an empty body.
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

import webcast.data.cohost_biz._BizPermitJoinGroupResponse_ProtoDecoder;

public final class _PermitJoinGroupResp_ProtoDecoder implements ValueBinder2 {
   @Override
   public final Object read(ProtoReader3 reader) {
      PermitJoinGroupResp resp = new PermitJoinGroupResp();
      resp.groupRtcInfo = new ArrayList();
      resp.linkedUserUiPositions = new ArrayList();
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
                  if (tag != 4) {
                     if (tag != 9527) {
                        ProtoReaderUtils.skipField(reader);
                     } else {
                        resp.cohostRespExtra = _BizPermitJoinGroupResponse_ProtoDecoder.decode(reader);
                     }
                  } else {
                     // Tag 4 carries the UI position strings here, while the join response puts
                     // them under tag 3 and its RTC info under tag 4.
                     resp.linkedUserUiPositions.add(ProtoReaderUtils.readString(reader));
                  }
               } else {
                  resp.groupUser = _GroupChannelAllUser_ProtoDecoder.decode(reader);
               }
            } else {
               // RTC info is tag 2 in this response; three such tags give a three-element
               // groupRtcInfo list.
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
