/*
 * Decodes GetGoLIVEPlaybookRes.Data with the same field layout as the anchor playbook data: tag 1
 * is a long id, tag 2 raw bytes, tags 3 to 5 strings, and repeated tag 6 entries build
 * functionNameToParamsMap. Each entry is its own nested message holding a key in field 1 and a
 * value in field 2, both read as strings. The map exists before reading starts, so callers see an
 * empty map when no entries were sent.
 */
package alrelin.api.anchor;

import common.ProtoBufferReader;
import common.LayoutCodec;
import app.ui.ProtoReaderUtils;

import java.util.HashMap;
import java.util.List;

public final class _GetGoLIVEPlaybookRes_Data_ProtoDecoder implements LayoutCodec {
  public static GetGoLIVEPlaybookRes.Data decode(ProtoBufferReader reader) {
    GetGoLIVEPlaybookRes.Data object = new GetGoLIVEPlaybookRes.Data();
    object.functionNameToParamsMap = new HashMap<>();
    long token_ = reader.beginMessage();
    while (true) {
      int tag_ = reader.nextTag();
      if (tag_ == -1) {
        break;
      }
      switch (tag_) {
        case 1:
          // A repeated tag 1 overwrites the id, so the last occurrence wins.
          object.playBookId = reader.readLong();
          break;
        case 2:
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
          // Both parts are required. An entry with key "x" and no value raises
          // IllegalStateException, while two complete entries keyed "x" leave the second value.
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
