/*
 * Holds the atmosphere-tag and flash-sale data for one popup card, copied out of a PopupCardState
 * by init, and decides through isEmpty whether any of it is worth showing. isEmpty reads only
 * fields that init fills, so init has to run first for its answer to reflect the card. isSoldOut
 * is not computed here but taken from AtmosphereUtils.isUnavailable. isEmpty logs every input it
 * weighs, then applies one rule when status is 8 and a simpler rule for every other status.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

import java.util.List;

public final class AtmosphereComponent2 extends ComponentData3<PopupCardState> {
  public FlashSaleAtmosphereInfo flashSaleInfo;
  /**
   * Starts at -1, the same value init falls back to when the state carries no tag type.
   */
  public int newAtmosphereTagType = -1;
  public long remainTime;
  public boolean showAsPriority;
  public int status;
  /**
   * Starts as a non-null list so that isEmpty can call tags.isEmpty() even on an instance that
   * init has not filled yet.
   */
  public List<? extends AtmosphereTag> tags = EmptyListSingleton.INSTANCE;

  public final int getStatus() {
    return this.status;
  }

  public final void setStatus(int i) {
    this.status = i;
  }

  public final List<AtmosphereTag> getTags() {
    // The unchecked cast only narrows the wildcard type for callers; the stored list itself is
    // returned.
    return (List<AtmosphereTag>) this.tags;
  }

  public final void setTags(List<? extends AtmosphereTag> list) {
    this.tags = list;
  }

  public final FlashSaleAtmosphereInfo getFlashSaleInfo() {
    return this.flashSaleInfo;
  }

  public final void setFlashSaleInfo(FlashSaleAtmosphereInfo flashSaleAtmosphereInfo) {
    this.flashSaleInfo = flashSaleAtmosphereInfo;
  }

  public final long getFlashSaleBeginMillis() {
    return this.flashSaleBeginMillis;
  }

  public final void setFlashSaleBeginMillis(long j) {
    this.flashSaleBeginMillis = j;
  }

  public final int getFlashSaleStockLimit() {
    return this.flashSaleStockLimit;
  }

  public final void setFlashSaleStockLimit(int i) {
    this.flashSaleStockLimit = i;
  }

  public final long getRemainTime() {
    return this.remainTime;
  }

  public final void setRemainTime(long j) {
    this.remainTime = j;
  }

  public long flashSaleBeginMillis;
  public int flashSaleStockLimit;
  public boolean isSoldOut;
  public AtmosphereTag newAtmosphereTag;
  public int buttonType;

  public final boolean isSoldOut() {
    return this.isSoldOut;
  }

  public final void setSoldOut(boolean z) {
    this.isSoldOut = z;
  }

  public final AtmosphereTag getNewAtmosphereTag() {
    return this.newAtmosphereTag;
  }

  public final void setNewAtmosphereTag(AtmosphereTag atmosphereTag) {
    this.newAtmosphereTag = atmosphereTag;
  }

  public final int getNewAtmosphereTagType() {
    return this.newAtmosphereTagType;
  }

  public final void setNewAtmosphereTagType(int i) {
    this.newAtmosphereTagType = i;
  }

  public final boolean getShowAsPriority() {
    return this.showAsPriority;
  }

  public final void setShowAsPriority(boolean z) {
    this.showAsPriority = z;
  }

  public final int getButtonType() {
    return this.buttonType;
  }

  public final void setButtonType(int i) {
    this.buttonType = i;
  }

  @Override
  public void init(int i, PopupCardState popupCardState) {
    this.status = i;
    setTags(popupCardState.popupCard.getAtmosphereTags());
    this.flashSaleInfo = popupCardState.popupCard.getFlashSaleAtmosphereInfo();
    this.flashSaleBeginMillis = popupCardState.popupCard.getShowAtmosphereBeginMilliSecond();
    this.flashSaleStockLimit = popupCardState.popupCard.getFlashSaleStockLimit();
    Long remainTime2 = popupCardState.remainTime;
    // A null remainTime in the state becomes 0, which always makes the time-window check in
    // isEmpty false, since that check needs at least 1.
    this.remainTime = remainTime2 != null ? remainTime2.longValue() : 0;
    this.newAtmosphereTag = popupCardState.newAtmosphereTag;
    Integer newAtmosphereTagType2 = popupCardState.newAtmosphereTagType;
    this.newAtmosphereTagType = newAtmosphereTagType2 != null ? newAtmosphereTagType2.intValue() : -1;
    // Besides the card's own sold-out flag, this also counts a disabled state and an exhausted
    // flash-sale stock as sold out.
    this.isSoldOut = AtmosphereUtils.isUnavailable(popupCardState);
    this.showAsPriority = popupCardState.selected;
    this.buttonType = popupCardState.popupCard.getBuyButtonType();
  }

  @Override
  public boolean isEmpty() {
    FlashSaleAtmosphereStock logStock;
    // Computed only for the log line below and matches the z6 stock check used in the decision.
    boolean logInStock = this.flashSaleInfo != null
        && (logStock = this.flashSaleInfo.flashSaleAtmosphereStock) != null && logStock.hasStock();
    MuralLogger.log(StringBuilderUtils.toText(
        StringBuilderUtils.newBuilder().append("AtmosphereComponent: ").append(this.status).append(", ").append(this.isSoldOut)
            .append(", ").append(this.tags.isEmpty()).append(", ").append(this.flashSaleInfo == null)
            .append(", ").append(this.remainTime <= 0).append(", ").append(this.remainTime > this.flashSaleBeginMillis)
            .append(", ").append(!logInStock).append(", ").append(this.buttonType)
            .append(", ")
            .append(this.remainTime)
            .append(", ")
            .append(this.flashSaleBeginMillis)
            .append(", ")
            .append(this.newAtmosphereTag)));
    boolean z = false;
    // z2 is true only when there is neither an entry in tags nor a new atmosphere tag.
    boolean z2 = this.tags.isEmpty() && this.newAtmosphereTag == null;
    boolean z3 = false;
    // z3 holds only when buttonType is 0 and at least one tag exists, and whenever it holds the
    // component is never empty, whatever the status.
    if (!(this.buttonType != 0 || z2)) {
      z3 = true;
    }
    boolean z4 = this.flashSaleInfo != null;
    // The remaining time must lie in 1..flashSaleBeginMillis inclusive; with begin 1000, remain
    // 500 passes while remain 0 or 1500 fails.
    boolean z5 = 1 <= this.remainTime && this.remainTime <= this.flashSaleBeginMillis;
    FlashSaleAtmosphereStock stock;
    boolean z6 = this.flashSaleInfo != null
        && (stock = this.flashSaleInfo.flashSaleAtmosphereStock) != null && stock.hasStock();
    // For status 8 the test reduces to: empty unless z3 holds, or flash-sale info exists together
    // with an in-window time or stock. Example: status 8, buttonType 1, no tags, info present,
    // remain 500, begin 1000 gives z5 true, so the result is false; with any other status the same
    // data is empty because z3 is false.
    if (this.status == 8) {
      if ((!z4 || (!z3 && !z5 && !z6)) && !z3) {
        z = true;
      }
    } else if (!z3) {
      z = true;
    }
    return z;
  }
}
