/*
 * Decodes one ResponseData message from a ProtoBufferReader into a fresh
 * AnchorLiveFragmentListResponse.ResponseData, reading tagged fields until nextTag returns -1.
 * Repeated fields 2, 3 and 6 are appended to lists, and field 1 entries fill a String-keyed map.
 * The boolean flags and the int field keep the last value seen. Nested values go to the decoder
 * for each element type, and read delegates to decode so callers can use the class through the
 * LayoutCodec interface.
 */
package alrelin.api.anchor;

import common.ProtoBufferReader;
import common.LayoutCodec;
import app.ui.ProtoReaderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class _AnchorLiveFragmentListResponse_ResponseData_ProtoDecoder implements LayoutCodec {
  public static AnchorLiveFragmentListResponse.ResponseData decode(ProtoBufferReader reader) {
    AnchorLiveFragmentListResponse.ResponseData object = new AnchorLiveFragmentListResponse.ResponseData();
    // The collections are created before reading so they are non-null and empty even when the
    // message carries none of these fields.
    object.postDetailList = new ArrayList<>();
    object.fragmentList = new ArrayList<>();
    object.roomMap = new HashMap<>();
    object.highlightReminder = new ArrayList<>();
    long token_ = reader.beginMessage();
    while (true) {
      int tag_ = reader.nextTag();
      if (tag_ == -1) {
        break;
      }
      switch (tag_) {
        // Each occurrence of field 1 is one nested entry message. A later entry with the same key
        // replaces the earlier value in the HashMap, so two entries keyed "a" leave only the
        // second.
        case 1: {
          // map entry: key in field 1, value in field 2
          long token = reader.beginMessage();
          String key = null;
          AnchorFragmentListResult value = null;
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
                value = _AnchorFragmentListResult_ProtoDecoder.decode(reader);
                break;
              default:
                break;
            }
          }
          reader.endMessage(token);
          // These checks run after endMessage, so an entry lacking field 1 or field 2 aborts the
          // whole decode with IllegalStateException rather than storing a partial pair.
          if (key == null) {
            throw new IllegalStateException("Map key must not be null!");
          }
          if (value == null) {
            throw new IllegalStateException("Map value must not be null!");
          }
          object.roomMap.put(key, value);
        }
        break;
        case 2:
          object.postDetailList.add(_AnchorLiveFragmentPostDetail_ProtoDecoder.decode(reader));
          break;
        case 3:
          object.fragmentList.add(_LiveFragmentDetail_ProtoDecoder.decode(reader));
          break;
        case 4:
          object.showTemplate = ProtoReaderUtils.readBool(reader);
          break;
        case 5:
          object.showBeansGiftText = ProtoReaderUtils.readBool(reader);
          break;
        case 6:
          object.highlightReminder.add(_HighlightReminder_ProtoDecoder.decode(reader));
          break;
        case 7:
          object.showInboxSubPopUp = ProtoReaderUtils.readBool(reader);
          break;
        case 8:
          object.userRevertSwitch = reader.readInt();
          break;
        case 9:
          object.showAutoPostNotice = ProtoReaderUtils.readBool(reader);
          break;
        default:
          // Unknown tags are skipped, so a message with extra fields still decodes.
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
