/*
 * Decodes the ResponseData of an effect search. Fields 1 and 4 are repeated and are appended to
 * effects and collections through the same _EffectStruct_ProtoDecoder; field 2 gives a long offset
 * and field 3 a boolean. Both lists start empty, so a response without results still yields
 * non-null lists.
 */
package alrelin.api.anchor;

import common.ProtoBufferReader;
import common.LayoutCodec;
import app.ui.ProtoReaderUtils;

import java.util.ArrayList;
import java.util.List;

import webcast.data._EffectStruct_ProtoDecoder;

public final class _EffectSearchResponse_ResponseData_ProtoDecoder implements LayoutCodec {
  public static EffectSearchResponse.ResponseData decode(ProtoBufferReader reader) {
    EffectSearchResponse.ResponseData object = new EffectSearchResponse.ResponseData();
    object.effects = new ArrayList<>();
    object.collections = new ArrayList<>();
    long token_ = reader.beginMessage();
    while (true) {
      int tag_ = reader.nextTag();
      if (tag_ == -1) {
        break;
      }
      switch (tag_) {
        case 1:
          // List order matches the order in which entries appear in the message, and each
          // occurrence of tag 1 adds one element.
          object.effects.add(_EffectStruct_ProtoDecoder.decode(reader));
          break;
        case 2:
          // Repeated occurrences of tag 2 or 3 keep only the last value read.
          object.nextOffset = reader.readLong();
          break;
        case 3:
          object.hasMore = ProtoReaderUtils.readBool(reader);
          break;
        case 4:
          object.collections.add(_EffectStruct_ProtoDecoder.decode(reader));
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
