/*
 * Decodes an AnchorLiveFragmentPostDetail message field by field, storing fields 1 and 3 as ints
 * and field 2 as a long. It returns the object once nextTag reports -1, and read exposes the same
 * decode through LayoutCodec.
 */
package alrelin.api.anchor;

import common.ProtoBufferReader;
import common.LayoutCodec;
import app.ui.ProtoReaderUtils;

import java.util.List;

public final class _AnchorLiveFragmentPostDetail_ProtoDecoder implements LayoutCodec {
  public static AnchorLiveFragmentPostDetail decode(ProtoBufferReader reader) {
    AnchorLiveFragmentPostDetail object = new AnchorLiveFragmentPostDetail();
    long token_ = reader.beginMessage();
    while (true) {
      int tag_ = reader.nextTag();
      if (tag_ == -1) {
        break;
      }
      switch (tag_) {
        case 1:
          // If a tag repeats, the later value overwrites the earlier one, and absent fields keep
          // the object's defaults.
          object.fragmentType = reader.readInt();
          break;
        case 2:
          object.postCount = reader.readLong();
          break;
        case 3:
          object.fragmentTypeNew = reader.readInt();
          break;
        default:
          // Unrecognised tags are skipped rather than failing the decode.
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
