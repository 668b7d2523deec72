/*
 * Decodes a PermitJoinGroupReq from a ProtoReader3. It covers the common link data, a type and a
 * status as 32-bit integers, the group players myself and joinUser under tags 3 and 4, the group
 * channel id, repeated content positions and cohost params under 9527. The content-position list
 * is created up front and grows by one for each tag 7. Any tag outside 1 to 7 and 9527 is skipped.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import com.bytedance.android.livesdk.model.message.linkcore._LinkCommon_ProtoDecoder;

import java.util.ArrayList;
import java.util.List;

import alrelin.linkmic.common._ContentPositionMessage_ProtoDecoder;
import alrelin.linkmic.common._GroupPlayer_ProtoDecoder;

import webcast.data.cohost_biz._BizPermitJoinGroupParams_ProtoDecoder;

public final class _PermitJoinGroupReq_ProtoDecoder implements ValueBinder2 {
   @Override
   public final Object read(ProtoReader3 reader) {
      PermitJoinGroupReq req = new PermitJoinGroupReq();
      req.contentPositionMessage = new ArrayList();
      long start = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(start);
            return req;
         }

         // Tag 9527 is handled outside the switch because it lies far beyond the 1 to 7 cases;
         // every other unmatched tag reaches the default skipField.
         if (tag != 9527) {
            switch(tag) {
            case 1:
               req.common = _LinkCommon_ProtoDecoder.decode(reader);
               break;
            case 2:
               req.type = reader.readInt32();
               break;
            case 3:
               req.myself = _GroupPlayer_ProtoDecoder.decode(reader);
               break;
            case 4:
               req.joinUser = _GroupPlayer_ProtoDecoder.decode(reader);
               break;
            case 5:
               req.status = reader.readInt32();
               break;
            case 6:
               req.groupChannelId = reader.readInt64();
               break;
            case 7:
               // Content positions are tag 7 here but tag 6 in the join request, so the two
               // decoders cannot share tag tables.
               req.contentPositionMessage.add(_ContentPositionMessage_ProtoDecoder.decode(reader));
               break;
            default:
               ProtoReaderUtils.skipField(reader);
            }
         } else {
            req.cohostReqExtra = _BizPermitJoinGroupParams_ProtoDecoder.decode(reader);
         }
      }
   }

   @Override
   public final void readInto(ProtoReader3 reader, Object target, List list) {
   }
}
