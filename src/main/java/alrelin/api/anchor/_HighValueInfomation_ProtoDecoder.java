/*
 * Decodes a HighValueInfomation message: tags 1 to 3 are ints, tag 4 is a string, tag 5 is a
 * nested fragment decoded by _HighValueLiveFragment_ProtoDecoder and tag 6 is a long. Fields may
 * arrive in any order because the switch dispatches each tag independently.
 */
package alrelin.api.anchor;

import common.ProtoBufferReader;
import common.LayoutCodec;
import app.ui.ProtoReaderUtils;

import java.util.List;

public final class _HighValueInfomation_ProtoDecoder implements LayoutCodec {
  public static HighValueInfomation decode(ProtoBufferReader reader) {
    HighValueInfomation object = new HighValueInfomation();
    long token_ = reader.beginMessage();
    while (true) {
      int tag_ = reader.nextTag();
      if (tag_ == -1) {
        break;
      }
      switch (tag_) {
        case 1:
          object.priority = reader.readInt();
          break;
        case 2:
          object.category = reader.readInt();
          break;
        case 3:
          object.type = reader.readInt();
          break;
        case 4:
          object.liveRecordingsDesc = ProtoReaderUtils.readString(reader);
          break;
        case 5:
          // The nested decoder opens and closes its own message scope, leaving the reader at the
          // next field of this one.
          object.liveFragment = _HighValueLiveFragment_ProtoDecoder.decode(reader);
          break;
        case 6:
          // Unlike the int fields above, this value is read as a 64-bit long.
          object.highlightPublishTaskPoints = reader.readLong();
          break;
        default:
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
