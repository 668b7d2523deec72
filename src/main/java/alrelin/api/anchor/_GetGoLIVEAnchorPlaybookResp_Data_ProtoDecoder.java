/*
 * Decodes GetGoLIVEAnchorPlaybookResp.Data. Scalar fields 1 to 5 fill an id, a raw byte payload
 * and three strings, while each occurrence of field 6 is one nested key/value entry added to
 * functionNameToParamsMap. The map is created up front, so it is empty rather than null when field
 * 6 never appears. Each nested entry is bracketed by its own beginMessage and endMessage token,
 * and the outer token_ is the one passed to the final endMessage.
 */
package alrelin.api.anchor;

import common.ProtoBufferReader;
import common.LayoutCodec;
import app.ui.ProtoReaderUtils;

import java.util.HashMap;
import java.util.List;

public final class _GetGoLIVEAnchorPlaybookResp_Data_ProtoDecoder implements LayoutCodec {
  public static GetGoLIVEAnchorPlaybookResp.Data decode(ProtoBufferReader reader) {
    GetGoLIVEAnchorPlaybookResp.Data object = new GetGoLIVEAnchorPlaybookResp.Data();
    object.functionNameToParamsMap = new HashMap<>();
    long token_ = reader.beginMessage();
    while (true) {
      int tag_ = reader.nextTag();
      if (tag_ == -1) {
        break;
      }
      switch (tag_) {
        case 1:
          object.playBookId = reader.readLong();
          break;
        case 2:
          // The bytes are stored as read, with no further parsing in this decoder.
          object.playBookData = reader.readBytes();
          break;
        case 3:
          object.playBookTitle = ProtoReaderUtils.readString(reader);
          break;
        case 4:
          object.jumpGoliveButtonText = ProtoReaderUtils.readString(reader);
          break;
        case 5:
          object.jumpViewPlaybooksButtonText = ProtoReaderUtils.readString(reader);
          break;
        case 6:
          // map entry: key in field 1, value in field 2
          long token = reader.beginMessage();
          String key = null;
          String value = null;
          while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
              break;
            }
            switch (tag) {
              case 1:
                key = ProtoReaderUtils.readString(reader);
                break;
              case 2:
                value = ProtoReaderUtils.readString(reader);
                break;
              default:
                break;
            }
          }
          reader.endMessage(token);
          // An entry missing either string throws IllegalStateException and abandons the whole
          // decode. With duplicate keys, the later entry's value replaces the earlier one.
          if (key == null) {
            throw new IllegalStateException("Map key must not be null!");
          }
          if (value == null) {
            throw new IllegalStateException("Map value must not be null!");
          }
          object.functionNameToParamsMap.put(key, value);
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
