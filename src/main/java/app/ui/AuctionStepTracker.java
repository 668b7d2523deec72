/*
 * Sends an auction step tracking event. The parameters start from the view model's tracking
 * params, then take the caller's map and the step name. A step_extra summary is built from the
 * auction model's status codes, carousel flag and bid price. Each missing model or field is
 * written as text rather than skipped, so the event is still sent when usBidViewModel is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AuctionStepTracker {
  public static final AuctionStepTracker INSTANCE = new AuctionStepTracker();

  /**
   * Later writes win: entries from the caller's map override view-model params, and the step
   * argument overrides any "step" key that the map carries.
   */
  public static void reportAuctionStep(String str, UsBidViewModel usBidViewModel, Map map) {
    String bidPrice = null;
    Map<String, String> params;
    if (usBidViewModel != null) {
      INSTANCE.getClass();
      params = usBidViewModel.buildTrackParams(null, null, true);
    } else {
      // Without a view model, the event starts from an empty map that keeps insertion order.
      params = new LinkedHashMap<>();
    }
    if (map != null) {
      params.putAll(map);
    }
    params.put("step", str);
    // step_extra has the form "auction_status:A, auction_text_type:B, drawing_state_text_type:C,
    // is_carousel:D, bid_price:E". Each value is read through a null-checked chain on
    // usBidViewModel.auctionModel.
    StringBuilder newBuilder = StringBuilderUtils.newBuilder();
    newBuilder.append("auction_status:");
    SurpriseStatusNames surpriseStatusNames = SurpriseStatusAnnotation.statusNames;
    UsAuctionModel usAuctionModel;
    Integer auctionStatus;
    if (usBidViewModel != null && (usAuctionModel = usBidViewModel.auctionModel) != null) {
      auctionStatus = usAuctionModel.auctionStatus;
    } else {
      auctionStatus = null;
    }
    surpriseStatusNames.getClass();
    String name;
    // Status name resolution: a code found in nameMap uses its mapped name, an unmapped code such
    // as 7 becomes "unknown_7", and a missing status becomes "unknown_null".
    if (auctionStatus != null) {
      auctionStatus.intValue();
      name = SurpriseStatusNames.nameMap.get(auctionStatus);
      if (name == null) {
        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
        newBuilder2.append("unknown_");
        newBuilder2.append(auctionStatus);
        name = StringBuilderUtils.buildString(newBuilder2);
      }
    } else {
      name = "unknown_null";
    }
    newBuilder.append(name);
    newBuilder.append(", auction_text_type:");
    BidStatusNames bidStatusNames = BidStatusAnnotation.statusNames;
    Integer auctionTextStatus;
    if (usBidViewModel != null && (usAuctionModel = usBidViewModel.auctionModel) != null) {
      auctionTextStatus = usAuctionModel.auctionTextStatus;
    } else {
      auctionTextStatus = null;
    }
    bidStatusNames.getClass();
    // Both the auction text type and the drawing state text type are rendered through
    // BidStatusNames.nameOf, including when the value is null.
    newBuilder.append(BidStatusNames.nameOf(auctionTextStatus));
    newBuilder.append(", drawing_state_text_type:");
    Integer drawingStateTextStatus;
    if (usBidViewModel != null && (usAuctionModel = usBidViewModel.auctionModel) != null) {
      drawingStateTextStatus = usAuctionModel.drawingStateTextStatus;
    } else {
      drawingStateTextStatus = null;
    }
    newBuilder.append(BidStatusNames.nameOf(drawingStateTextStatus));
    newBuilder.append(", is_carousel:");
    Boolean isCarousel;
    if (usBidViewModel != null && (usAuctionModel = usBidViewModel.auctionModel) != null) {
      isCarousel = usAuctionModel.isCarousel;
    } else {
      isCarousel = null;
    }
    // StringBuilder appends a null Boolean as the text "null", so a missing model still yields
    // "is_carousel:null".
    newBuilder.append(isCarousel);
    newBuilder.append(", bid_price:");
    if (usBidViewModel != null) {
      usAuctionModel = usBidViewModel.auctionModel;
      if (usAuctionModel != null) {
        SinglePriceItem singlePriceItem = usAuctionModel.bidPriceItem;
        if (singlePriceItem != null) {
          bidPrice = singlePriceItem.getSalePriceFormat();
        }
      }
    }
    // bidPrice is only set when the view model, the auction model and its price item all exist;
    // otherwise it is appended as "null".
    newBuilder.append(bidPrice);
    params.put("step_extra", StringBuilderUtils.buildString(newBuilder));
    // The merged map, now holding step and step_extra, is logged under the fixed event name.
    JsonEventParams.logEvent("tiktokec_rd_auction_step_event", params);
  }
}
