/*
 * Decodes a LinkedUserInfo from a ProtoReader3: a layout id string under tag 1, plus a user id and
 * a channel id read as 64-bit integers under tags 2 and 3. The static decode lets other decoders
 * read it as a nested field, and read delegates to it for ValueBinder2 callers. Unknown tags are
 * skipped, and a repeated tag overwrites the earlier value.
 */
package alrelin.linkmic.controller;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.List;

public final class _LinkedUserInfo_ProtoDecoder implements ValueBinder2 {
   public static LinkedUserInfo decode(ProtoReader3 reader) {
      LinkedUserInfo info = new LinkedUserInfo();
      long start = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(start);
            return info;
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  ProtoReaderUtils.skipField(reader);
               } else {
                  info.channelId = reader.readInt64();
               }
            } else {
               info.userId = reader.readInt64();
            }
         } else {
            info.layoutId = ProtoReaderUtils.readString(reader);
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
