/*
 * Decodes an AnchorSuggestedModerator message: field 1 is a nested user record decoded by
 * _User_ProtoDecoder, fields 2 and 3 are strings and field 4 is an int. Decoding stops when
 * nextTag returns -1, and endMessage closes the scope opened by beginMessage using its token.
 */
package alrelin.api.anchor;

import common.ProtoBufferReader;
import common.LayoutCodec;
import app.ui.ProtoReaderUtils;

import com.bytedance.android.live.base.model.user._User_ProtoDecoder;

import java.util.List;

public final class _AnchorSuggestedModerator_ProtoDecoder implements LayoutCodec {
  public static AnchorSuggestedModerator decode(ProtoBufferReader reader) {
    AnchorSuggestedModerator object = new AnchorSuggestedModerator();
    long token_ = reader.beginMessage();
    while (true) {
      int tag_ = reader.nextTag();
      if (tag_ == -1) {
        break;
      }
      switch (tag_) {
        case 1:
          // A repeated tag 1 replaces the earlier decoded user, so the last one wins.
          object.userInfo = _User_ProtoDecoder.decode(reader);
          break;
        case 2:
          object.tag = ProtoReaderUtils.readString(reader);
          break;
        case 3:
          object.tagKey = ProtoReaderUtils.readString(reader);
          break;
        case 4:
          object.recentWatchStatus = reader.readInt();
          break;
        default:
          // Tags other than 1 to 4 are skipped.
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
