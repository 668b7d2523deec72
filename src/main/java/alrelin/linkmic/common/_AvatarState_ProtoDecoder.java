/*
 * Decodes an AvatarState whose only known field, number 1, is read as a 64-bit avatar id; every
 * other field is skipped.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.List;

public final class _AvatarState_ProtoDecoder implements ValueBinder2 {
   public static AvatarState decode(ProtoReader3 reader) {
      AvatarState obj = new AvatarState();
      long token = reader.mark();
      while (true) {
         int tag = reader.readTag();
         if (tag == -1) {
            break;
         }
         switch (tag) {
            case 1:
               // A message without field 1 leaves avatarId as constructed, and a repeated field 1
               // keeps its last value.
               obj.avatarId = reader.readInt64();
               break;
            default:
               ProtoReaderUtils.skipField(reader);
         }
      }
      reader.reset(token);
      return obj;
   }

   /**
    * Returns the object that decode builds, so this class can serve wherever a ValueBinder2 is
    * expected.
    */
   @Override
   public final Object read(ProtoReader3 reader) {
      return decode(reader);
   }

   @Override
   public final void readInto(ProtoReader3 reader, Object obj, List list) {
   }
}
