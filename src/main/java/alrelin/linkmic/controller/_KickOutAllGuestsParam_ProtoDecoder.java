/*
 * Decodes a KickOutAllGuestsParam from a ProtoReader3. The common link data and the player under
 * tag 2 are nested messages, and the channel id, reason and group channel id are 64-bit integers
 * under tags 3, 4 and 5. Tag 100 holds a string, and every other tag is skipped, so fields absent
 * from the input keep the values the new object was constructed with. No lists are involved, so a
 * repeated tag overwrites the earlier value.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import com.bytedance.android.livesdk.model.message.linkcore._LinkCommon_ProtoDecoder;
import com.bytedance.android.livesdk.model.message.linkcore._Player_ProtoDecoder;

import java.util.List;

public final class _KickOutAllGuestsParam_ProtoDecoder implements ValueBinder2 {
   @Override
   public final Object read(ProtoReader3 reader) {
      KickOutAllGuestsParam param = new KickOutAllGuestsParam();
      long start = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // Reaching -1 closes the message with the token from beginMessage before the parameter
         // object is handed back.
         if (tag == -1) {
            reader.endMessage(start);
            return param;
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 4) {
                     if (tag != 5) {
                        if (tag != 100) {
                           ProtoReaderUtils.skipField(reader);
                        } else {
                           param.extendExtra = ProtoReaderUtils.readString(reader);
                        }
                     } else {
                        param.groupChannelId = reader.readInt64();
                     }
                  } else {
                     // Unlike the type and status fields of the group decoders here, reason is
                     // read with readInt64 rather than readInt32.
                     param.reason = reader.readInt64();
                  }
               } else {
                  param.channelId = reader.readInt64();
               }
            } else {
               param.myself = _Player_ProtoDecoder.decode(reader);
            }
         } else {
            param.common = _LinkCommon_ProtoDecoder.decode(reader);
         }
      }
   }

   @Override
   public final void readInto(ProtoReader3 reader, Object target, List list) {
   }
}
