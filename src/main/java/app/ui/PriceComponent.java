/*
 * Builds the price display data for a popup card from the minimum price in its promotion info,
 * together with the flash-sale status read from the card's flash-sale atmosphere. init is the only
 * method that derives values. A pinStatus of 1 or 2 combined with a prelaunch promotion label
 * suppresses the origin and discount texts and sets the pre-heat flag instead. isEmpty checks only
 * price, which init copies from the card itself rather than from the minimum price.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionInfo;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionProductPrice;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceHideInfo;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo;

public final class PriceComponent extends ComponentData3<PopupCardState> {

  public SinglePriceItem priceInfo;

  /**
   * Starts as an empty string rather than null, so a fresh instance is not reported empty.
   */
  public String price = "";
  // 货币符号
  public String currency;
  // 优惠后价格
  public String discountPrice;
  public String formatOriginPrice;
  public String formatAvailablePrice;
  /**
   * Defaults to 0, but init replaces it with whatever the minimum price item reports.
   */
  public Integer priceDisplayMode = 0;

  public String priceHideText;

  public final String getPriceHideText() {
    return this.priceHideText;
  }

  public final void setPriceHideText(String str) {
    this.priceHideText = str;
  }

  public final String getPricePrefix() {
    return this.pricePrefix;
  }

  public final void setPricePrefix(String str) {
    this.pricePrefix = str;
  }

  // 现价前缀
  public String pricePrefix;

  /**
   * Copied from the flash-sale atmosphere status, or 0 when there is no atmosphere.
   */
  public int currentLiveStatus;

  public boolean showCreatorExclusivePreHeatText; // 是否展示专属售价预告

  public FlashSaleAtmosphere flashSaleAtmosphere;
  public boolean isFlashSale; // 是否秒杀中

  public final String getPrice() {
    return this.price;
  }

  public final void setPrice(String str) {
    this.price = str;
  }

  public final String getCurrency() {
    return this.currency;
  }

  public final void setCurrency(String str) {
    this.currency = str;
  }

  public final String getDiscountPrice() {
    return this.discountPrice;
  }

  public final void setDiscountPrice(String str) {
    this.discountPrice = str;
  }

  public final String getFormatOriginPrice() {
    return this.formatOriginPrice;
  }

  public final void setFormatOriginPrice(String str) {
    this.formatOriginPrice = str;
  }

  public final String getFormatAvailablePrice() {
    return this.formatAvailablePrice;
  }

  public final void setFormatAvailablePrice(String str) {
    this.formatAvailablePrice = str;
  }

  public final Integer getPriceDisplayMode() {
    return this.priceDisplayMode;
  }

  public final void setPriceDisplayMode(Integer num) {
    this.priceDisplayMode = num;
  }

  public final int getCurrentLiveStatus() {
    return this.currentLiveStatus;
  }

  public final void setCurrentLiveStatus(int i) {
    this.currentLiveStatus = i;
  }

  public final boolean getShowCreatorExclusivePreHeatText() {
    return this.showCreatorExclusivePreHeatText;
  }

  public final void setShowCreatorExclusivePreHeatText(boolean z) {
    this.showCreatorExclusivePreHeatText = z;
  }

  public final boolean isFlashSale() {
    return this.isFlashSale;
  }

  public final void setFlashSale(boolean z) {
    this.isFlashSale = z;
  }

  public final FlashSaleAtmosphere getFlashSaleAtmosphere() {
    return this.flashSaleAtmosphere;
  }

  public final void setFlashSaleAtmosphere(FlashSaleAtmosphere flashSaleAtmosphere) {
    this.flashSaleAtmosphere = flashSaleAtmosphere;
  }

  public final SinglePriceItem getPriceInfo() {
    return this.priceInfo;
  }

  public final void setPriceInfo(SinglePriceItem singlePriceItem) {
    this.priceInfo = singlePriceItem;
  }

  @Override
  public void init(int pinStatus, PopupCardState popupCardState) {
    PromotionInfo promotionInfo = popupCardState.popupCard.getPromotionInfo();
    // Fields are filled only when promotion info, its product price and its minimum price all
    // exist; otherwise init changes nothing, so a fresh instance keeps price as an empty string
    // and isEmpty stays false.
    if (promotionInfo != null) {
      PromotionProductPrice productPrice = promotionInfo.getProductPrice();
      if (productPrice != null) {
        SinglePriceItem minPrice = productPrice.getMinPrice();
        if (minPrice != null) {
          this.priceInfo = minPrice;
          boolean z = false;
          FlashSaleAtmosphere flashSaleAtmosphere;
          // True only when the atmosphere status is exactly 3; missing info or a missing
          // atmosphere gives false.
          this.isFlashSale = (popupCardState.popupCard.getFlashSaleAtmosphereInfo() != null
              && (flashSaleAtmosphere = popupCardState.popupCard.getFlashSaleAtmosphereInfo().flashSaleAtmosphere) != null
              && flashSaleAtmosphere.status == 3);
          FlashSaleAtmosphereInfo flashSaleAtmosphereInfo =
              popupCardState.popupCard.getFlashSaleAtmosphereInfo();
          FlashSaleAtmosphere liveAtmosphere =
              flashSaleAtmosphereInfo != null ? flashSaleAtmosphereInfo.flashSaleAtmosphere : null;
          this.currentLiveStatus = liveAtmosphere != null ? liveAtmosphere.status : 0;
          this.formatAvailablePrice = PriceTextBuilder.buildAvailablePriceText(minPrice);
          // With pinStatus 1 or 2 and a prelaunch label the origin price text is null; for example
          // pinStatus 2 with a label gives null, while pinStatus 0 with the same label builds the
          // text from minPrice.
          this.formatOriginPrice =
              (popupCardState.popupCard.getPromotionInfo() != null && popupCardState.popupCard.getPromotionInfo().getPrelaunchPromotionLabel() != null && (pinStatus == 1 || pinStatus == 2)) ?
                  null :
                  PriceTextBuilder.buildOriginPriceText(minPrice);
          // Uses the same condition as the origin price, so both texts are either present together
          // or suppressed together.
          this.discountPrice =
              (popupCardState.popupCard.getPromotionInfo() != null && popupCardState.popupCard.getPromotionInfo().getPrelaunchPromotionLabel() != null && (pinStatus == 1 || pinStatus == 2)) ?
                  null :
                  minPrice.getDiscountFormat();
          setPricePrefix(minPrice.getPricePrefix());
          this.priceDisplayMode = minPrice.getPriceDisplayMode();
          SinglePriceHideInfo priceHideInfo2 = minPrice.getPriceHideInfo();
          // A missing hide-info object leaves priceHideText null.
          setPriceHideText(priceHideInfo2 != null ? priceHideInfo2.getDisplayText() : null);
          FlashSaleAtmosphereInfo flashSaleAtmosphereInfo2 =
              popupCardState.popupCard.getFlashSaleAtmosphereInfo();
          this.flashSaleAtmosphere =
              flashSaleAtmosphereInfo2 != null ? flashSaleAtmosphereInfo2.flashSaleAtmosphere :
                                                 null;
          // The price string comes from the card, not from minPrice; if the card returns null,
          // this is the only case in which isEmpty reports the component empty.
          setPrice(popupCardState.popupCard.getPrice());
          // z ends up true under exactly the condition that nulled the origin and discount texts
          // above, so the pre-heat text takes their place.
          if (pinStatus == 1 || pinStatus == 2) {
            PromotionInfo promotionInfo2 = popupCardState.popupCard.getPromotionInfo();
            if (promotionInfo2 != null && promotionInfo2.getPrelaunchPromotionLabel() != null) {
              z = true;
            }
          }
          this.showCreatorExclusivePreHeatText = z;
        }
      }
    }
  }

  @Override
  public boolean isEmpty() {
    return this.price == null;
  }
}
