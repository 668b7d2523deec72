/*
 * Decodes GrowthJourneyBannerInfo, whose three known fields each hold a nested banner item decoded
 * by _GrowthJourneyBannerItem_ProtoDecoder into a separate slot. Tags other than 1 to 3 are
 * skipped, and the loop ends when nextTag returns -1.
 */
package alrelin.api.anchor;

import common.ProtoBufferReader;
import common.LayoutCodec;
import app.ui.ProtoReaderUtils;

import java.util.List;

public final class _GrowthJourneyBannerInfo_ProtoDecoder implements LayoutCodec {
  public static GrowthJourneyBannerInfo decode(ProtoBufferReader reader) {
    GrowthJourneyBannerInfo object = new GrowthJourneyBannerInfo();
    long token_ = reader.beginMessage();
    while (true) {
      int tag_ = reader.nextTag();
      if (tag_ == -1) {
        break;
      }
      switch (tag_) {
        case 1:
          // An absent field leaves its slot at the object's default, and a field sent twice keeps
          // the second decoded item.
          object.growLevelFirstBanner = _GrowthJourneyBannerItem_ProtoDecoder.decode(reader);
          break;
        case 2:
          object.growLevelSpecialLevelArrivedBanner = _GrowthJourneyBannerItem_ProtoDecoder.decode(reader);
          break;
        case 3:
          object.growthInstanceBanner = _GrowthJourneyBannerItem_ProtoDecoder.decode(reader);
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
