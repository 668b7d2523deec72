/*
 * Decodes a CohostUserInfo from a ProtoReader3. Scalar fields go straight into the object, while
 * fields 6, 8 and 13 are nested messages parsed by their own decoders on the same reader before
 * the loop goes on. Field numbers 1 to 8 and 11 to 16 are known, and every other number falls to
 * skipField.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import com.bytedance.android.live.base.model._ImageModel_ProtoDecoder;

import java.util.List;

public final class _CohostUserInfo_ProtoDecoder implements ValueBinder2 {
   public static CohostUserInfo decode(ProtoReader3 reader) {
      CohostUserInfo obj = new CohostUserInfo();
      long token = reader.mark();
      while (true) {
         int tag = reader.readTag();
         if (tag == -1) {
            break;
         }
         switch (tag) {
            case 1:
               // permissionType is read as a 64-bit value, like bestTeammateUid and followStatus
               // below, while sourceType is int32.
               obj.permissionType = reader.readInt64();
               break;
            case 2:
               obj.sourceType = reader.readInt32();
               break;
            case 3:
               obj.isLowVersion = ProtoReaderUtils.readBool(reader);
               break;
            case 4:
               obj.bestTeammateUid = reader.readInt64();
               break;
            case 5:
               obj.hasTopicPerm = ProtoReaderUtils.readBool(reader);
               break;
            case 6:
               // Nested decoders share this reader and run their own mark and reset pair inside
               // this loop.
               obj.streamConfig = _CohostStreamConfig_ProtoDecoder.decode(reader);
               break;
            case 7:
               obj.inDifferentInviteTypeControlGroup = ProtoReaderUtils.readBool(reader);
               break;
            case 8:
               obj.cohostMode = _CohostUserInfo_CohostMode_ProtoDecoder.decode(reader);
               break;
            // Numbering jumps from 8 to 11, so a field 9 or 10 on the wire goes to the default
            // branch and changes nothing on obj.
            case 11:
               obj.nickname = ProtoReaderUtils.readString(reader);
               break;
            case 12:
               obj.displayId = ProtoReaderUtils.readString(reader);
               break;
            case 13:
               // The avatar image uses the ImageModel decoder from the live base model package.
               obj.avatarThumb = _ImageModel_ProtoDecoder.decode(reader);
               break;
            case 14:
               obj.followStatus = reader.readInt64();
               break;
            case 15:
               obj.userIdStr = ProtoReaderUtils.readString(reader);
               break;
            case 16:
               obj.isEnigma = ProtoReaderUtils.readBool(reader);
               break;
            // Skipped or absent fields keep whatever the CohostUserInfo constructor left there. A
            // field sent twice keeps its last value.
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
