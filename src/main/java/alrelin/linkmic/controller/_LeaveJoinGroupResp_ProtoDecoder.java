/*
 * Decodes a LeaveJoinGroupResp from a ProtoReader3. It keeps only the common response under tag 1
 * and the cohost business response under tag 9527, and skips every other tag. read drives the tag
 * loop until nextTag returns -1, then closes the message with the beginMessage token. readInto is
 * empty.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import com.bytedance.android.livesdk.model.message.linkcore._LinkMicCommonResp_ProtoDecoder;

import java.util.List;

import webcast.data.cohost_biz._BizLeaveJoinGroupResponse_ProtoDecoder;

public final class _LeaveJoinGroupResp_ProtoDecoder implements ValueBinder2 {
   @Override
   public final Object read(ProtoReader3 reader) {
      LeaveJoinGroupResp resp = new LeaveJoinGroupResp();
      long start = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(start);
            return resp;
         }

         if (tag != 1) {
            if (tag != 9527) {
               // Skipped fields leave the response untouched, so a message with neither tag yields
               // an object with both fields unset.
               ProtoReaderUtils.skipField(reader);
            } else {
               resp.cohostBizResp = _BizLeaveJoinGroupResponse_ProtoDecoder.decode(reader);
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
