/*
 * Decodes a HighValueLiveFragment with eighteen known tags. Most are strings; tags 8 and 9 are
 * longs, 12 and 17 booleans, 13 an int, and tag 7 a nested video meta record decoded by
 * _VideoMetaInfo_ProtoDecoder. Reading starts with beginMessage, dispatches each tag from nextTag
 * until it returns -1, and closes with endMessage on the same token. read forwards to decode so
 * the class can be used as a LayoutCodec.
 */
package alrelin.api.anchor;

import common.ProtoBufferReader;
import common.LayoutCodec;
import app.ui.ProtoReaderUtils;

import com.bytedance.android.livesdk.replay.proto._VideoMetaInfo_ProtoDecoder;

import java.util.List;

public final class _HighValueLiveFragment_ProtoDecoder implements LayoutCodec {
  public static HighValueLiveFragment decode(ProtoBufferReader reader) {
    HighValueLiveFragment object = new HighValueLiveFragment();
    long token_ = reader.beginMessage();
    while (true) {
      int tag_ = reader.nextTag();
      if (tag_ == -1) {
        break;
      }
      switch (tag_) {
        case 1:
          // This id, like the owner and room ids at tags 6 and 15, is read as a string, not a
          // number.
          object.fragmentIdStr = ProtoReaderUtils.readString(reader);
          break;
        case 2:
          object.title = ProtoReaderUtils.readString(reader);
          break;
        case 3:
          object.subTitle = ProtoReaderUtils.readString(reader);
          break;
        case 4:
          object.desc = ProtoReaderUtils.readString(reader);
          break;
        case 5:
          object.coverUrl = ProtoReaderUtils.readString(reader);
          break;
        case 6:
          object.ownerUserIdStr = ProtoReaderUtils.readString(reader);
          break;
        case 7:
          // If tag 7 is absent, mp4VideoMetaInfo keeps the object's default.
          object.mp4VideoMetaInfo = _VideoMetaInfo_ProtoDecoder.decode(reader);
          break;
        case 8:
          // Tags 8 and 9 are each read as longs, and no relation between them is checked here.
          object.startTime = reader.readLong();
          break;
        case 9:
          object.endTime = reader.readLong();
          break;
        case 10:
          object.extendUrl = ProtoReaderUtils.readString(reader);
          break;
        case 11:
          object.downloadUrl = ProtoReaderUtils.readString(reader);
          break;
        case 12:
          object.isPosted = ProtoReaderUtils.readBool(reader);
          break;
        case 13:
          object.fragmentTypeNew = reader.readInt();
          break;
        case 14:
          object.subType = ProtoReaderUtils.readString(reader);
          break;
        case 15:
          object.roomIdStr = ProtoReaderUtils.readString(reader);
          break;
        case 16:
          object.gifCoverUrl = ProtoReaderUtils.readString(reader);
          break;
        case 17:
          object.isGifCover = ProtoReaderUtils.readBool(reader);
          break;
        case 18:
          object.vid = ProtoReaderUtils.readString(reader);
          break;
        default:
          // Tags above 18, and any other unknown tag, are skipped.
          ProtoReaderUtils.skipField(reader);
          break;
      }
    }
    reader.endMessage(token_);
    return object;
  }

  @Override
  public final void readInto(ProtoBufferReader reader, Object target, List list) {
  }

  @Override
  public final Object read(ProtoBufferReader reader) {
    return decode(reader);
  }
}
