/*
 * Decodes a ContentPositionMessage with a string content id in field 1 and an int32 content type
 * in field 2. ContentPosition's decoder reads these same two numbers plus three more.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _ContentPositionMessage_ProtoDecoder implements ValueBinder2 {
   public static ContentPositionMessage decode(ProtoReader3 reader) {
      ContentPositionMessage obj = new ContentPositionMessage();
      // The token from mark is returned to reset after the loop, which ends when readTag yields
      // -1.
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
            // Any field other than 1 or 2 is skipped, so the result holds only the id and the
            // type.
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
