/*
 * Decodes one InviteResultInfo from a ProtoReader3 by reading tagged fields until the reader
 * reports the end of the message. Tag 1 is a nested player, tag 2 is the linkmic id string, tag 5
 * is an int32 action type and tag 7 is a nested error info, and all other tags are skipped. The
 * static decode does the work so other decoders can call it for a nested field, and read exposes
 * it through ValueBinder2.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import com.bytedance.android.livesdk.model.message.linkcore._Player_ProtoDecoder;

import java.util.List;

import alrelin.linkmic.common._ErrorInfo_ProtoDecoder;

public final class _InviteResultInfo_ProtoDecoder implements ValueBinder2 {
   public static InviteResultInfo decode(ProtoReader3 reader) {
      InviteResultInfo info = new InviteResultInfo();
      long start = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // A tag of -1 ends the loop; endMessage gets the token that beginMessage returned, so the
         // two calls must stay paired around the loop.
         if (tag == -1) {
            reader.endMessage(start);
            return info;
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 5) {
                  if (tag != 7) {
                     // Tags 3, 4, 6 and any unknown number go to skipField and leave the object
                     // unchanged.
                     ProtoReaderUtils.skipField(reader);
                  } else {
                     info.errInfo = _ErrorInfo_ProtoDecoder.decode(reader);
                  }
               } else {
                  info.actionType = reader.readInt32();
               }
            } else {
               info.linkmicId = ProtoReaderUtils.readString(reader);
            }
         } else {
            info.player = _Player_ProtoDecoder.decode(reader);
         }
      }
   }

   @Override
   public final void readInto(ProtoReader3 reader, Object target, List list) {
   }

   @Override
   public final Object read(ProtoReader3 reader) {
      return decode(reader);
   }
}
