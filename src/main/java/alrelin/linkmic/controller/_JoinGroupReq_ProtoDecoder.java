/*
 * Decodes a JoinGroupReq field by field from a ProtoReader3 in read, the only ValueBinder2 method
 * here with a body. Nested messages are handed to their own static decoders on the same reader:
 * the common link data, the two group players, content positions and the cohost params under 9527.
 * Scalars and the extra string are read inline. The content-position list is created before the
 * loop so repeated tag 6 entries build up in wire order, and the list exists even when none
 * arrive.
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

import webcast.data.cohost_biz._BizJoinGroupParams_ProtoDecoder;

public final class _JoinGroupReq_ProtoDecoder implements ValueBinder2 {
   @Override
   public final Object read(ProtoReader3 reader) {
      JoinGroupReq req = new JoinGroupReq();
      req.contentPositionMessage = new ArrayList();
      long start = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(start);
            return req;
         }

         // Tags 100 and 9527 are tested before the switch because they lie outside the 1 to 6
         // range it covers; the switch's default sends every other tag to skipField.
         if (tag != 100) {
            if (tag != 9527) {
               switch(tag) {
               case 1:
                  req.common = _LinkCommon_ProtoDecoder.decode(reader);
                  break;
               case 2:
                  // Tags 2 and 3 use the same decoder, so only the tag number decides whether a
                  // player lands in myself or target.
                  req.myself = _GroupPlayer_ProtoDecoder.decode(reader);
                  break;
               case 3:
                  req.target = _GroupPlayer_ProtoDecoder.decode(reader);
                  break;
               case 4:
                  // A scalar tag that appears twice is overwritten, so the last value read wins.
                  req.type = reader.readInt32();
                  break;
               case 5:
                  req.groupChannelId = reader.readInt64();
                  break;
               case 6:
                  req.contentPositionMessage.add(_ContentPositionMessage_ProtoDecoder.decode(reader));
                  break;
               default:
                  ProtoReaderUtils.skipField(reader);
               }
            } else {
               req.cohostReqExtra = _BizJoinGroupParams_ProtoDecoder.decode(reader);
            }
         } else {
            req.extendExtra = ProtoReaderUtils.readString(reader);
         }
      }
   }

   @Override
   public final void readInto(ProtoReader3 reader, Object target, List list) {
   }
}
