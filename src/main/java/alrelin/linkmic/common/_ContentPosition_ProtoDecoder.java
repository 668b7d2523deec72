/*
 * Decodes a ContentPosition: a content id and type, a nested MicPositionData in field 3, a linked
 * string id and a 64-bit start time. The nested field is parsed by the MicPositionData decoder
 * from the linkcore package. The loop ends at tag -1, skips unknown numbers and resets to the mark
 * token.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import com.bytedance.android.livesdk.model.message.linkcore._MicPositionData_ProtoDecoder;

import java.util.List;

public final class _ContentPosition_ProtoDecoder implements ValueBinder2 {
   public static ContentPosition decode(ProtoReader3 reader) {
      ContentPosition obj = new ContentPosition();
      long token = reader.mark();
      while (true) {
         int tag = reader.readTag();
         if (tag == -1) {
            break;
         }
         switch (tag) {
            case 1:
               obj.contentID = ProtoReaderUtils.readString(reader);
               break;
            case 2:
               obj.contentType = reader.readInt32();
               break;
            case 3:
               // If field 3 is absent, pos stays as the constructor left it. If it appears twice,
               // the second decoded object replaces the first rather than merging with it.
               obj.pos = _MicPositionData_ProtoDecoder.decode(reader);
               break;
            case 4:
               obj.contentLinkmicID = ProtoReaderUtils.readString(reader);
               break;
            case 5:
               // Read with readInt64 into a long, so a nanosecond count well past the int range is
               // kept whole.
               obj.startTimeNano = reader.readInt64();
               break;
            default:
               ProtoReaderUtils.skipField(reader);
         }
      }
      reader.reset(token);
      return obj;
   }

   @Override
   public final Object read(ProtoReader3 reader) {
      return decode(reader);
   }

   @Override
   public final void readInto(ProtoReader3 reader, Object obj, List list) {
   }
}
