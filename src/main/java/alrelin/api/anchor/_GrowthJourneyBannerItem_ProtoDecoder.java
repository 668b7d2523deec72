/*
 * Decodes a GrowthJourneyBannerItem message made only of string fields: tags 1 to 4 are read with
 * ProtoReaderUtils.readString into content, schema, icon and frequency key. Decoding runs from
 * beginMessage to endMessage and returns the populated object, and read delegates to decode.
 */
package alrelin.api.anchor;

import common.ProtoBufferReader;
import common.LayoutCodec;
import app.ui.ProtoReaderUtils;

import java.util.List;

public final class _GrowthJourneyBannerItem_ProtoDecoder implements LayoutCodec {
  public static GrowthJourneyBannerItem decode(ProtoBufferReader reader) {
    GrowthJourneyBannerItem object = new GrowthJourneyBannerItem();
    long token_ = reader.beginMessage();
    while (true) {
      int tag_ = reader.nextTag();
      if (tag_ == -1) {
        break;
      }
      switch (tag_) {
        case 1:
          // Each string field keeps the last value read if its tag repeats.
          object.bannerContent = ProtoReaderUtils.readString(reader);
          break;
        case 2:
          object.bannerSchema = ProtoReaderUtils.readString(reader);
          break;
        case 3:
          object.bannerIcon = ProtoReaderUtils.readString(reader);
          break;
        case 4:
          object.bannerFrequencyKey = ProtoReaderUtils.readString(reader);
          break;
        default:
          // Skipping unknown tags keeps the decoder working when the message carries extra fields.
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
