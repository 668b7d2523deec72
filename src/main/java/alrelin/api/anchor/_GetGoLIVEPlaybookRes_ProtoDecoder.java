/*
 * Decodes a GetGoLIVEPlaybookRes message by looping over its tags until nextTag returns -1. Field
 * 1 goes to the Data decoder and every other tag is skipped. The decoding sits directly in read,
 * since there is no static decode here.
 */
package alrelin.api.anchor;

import common.ProtoBufferReader;
import common.LayoutCodec;
import app.ui.ProtoReaderUtils;

import java.util.List;

public final class _GetGoLIVEPlaybookRes_ProtoDecoder implements LayoutCodec {
  @Override
  public final Object read(ProtoBufferReader reader) {
    GetGoLIVEPlaybookRes object = new GetGoLIVEPlaybookRes();
    long token_ = reader.beginMessage();
    while (true) {
      int tag_ = reader.nextTag();
      if (tag_ == -1) {
        break;
      }
      switch (tag_) {
        case 1:
          object.data = _GetGoLIVEPlaybookRes_Data_ProtoDecoder.decode(reader);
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
