/*
 * Reads an EffectSearchResponse whose only known field, tag 1, holds the nested ResponseData
 * decoded by _EffectSearchResponse_ResponseData_ProtoDecoder. The decoding lives directly in read,
 * with no static decode method.
 */
package alrelin.api.anchor;

import common.ProtoBufferReader;
import common.LayoutCodec;
import app.ui.ProtoReaderUtils;

import java.util.List;

public final class _EffectSearchResponse_ProtoDecoder implements LayoutCodec {
  @Override
  public final Object read(ProtoBufferReader reader) {
    EffectSearchResponse object = new EffectSearchResponse();
    long token_ = reader.beginMessage();
    while (true) {
      int tag_ = reader.nextTag();
      if (tag_ == -1) {
        break;
      }
      switch (tag_) {
        case 1:
          // If field 1 is absent, data stays at the object's default.
          object.data = _EffectSearchResponse_ResponseData_ProtoDecoder.decode(reader);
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
}
