/*
 * Fixed layout settings for a popup price tag: each getter returns one final field set at
 * construction, and only the discount-tag style can be replaced, starting as a new PopupStyle2.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PopupConfig2 extends TagLayoutBase {
  public final ApiVersion placement = ApiVersion.V1;
  public final int startPadding = DimenUtils2.roundPx(DpConverter2.dpToPx(19));
  public final int endPadding = DimenUtils2.roundPx(DpConverter2.dpToPx(1));
  public final int strokeColor = R.attr.a0r;
  public final int gravity = 92;
  public final int borderColor = R.attr.a0r;
  public final int priceHeight = DimenUtils2.roundPx(DpConverter2.dpToPx(14));
  /**
   * A fractional dp value, so the pixel result depends on how DimenUtils2.roundPx rounds.
   */
  public final int radius = DimenUtils2.roundPx(DpConverter2.dpToPx(2.5D));
  public final int iconColor = R.attr.a0z;
  public final int verticalOffset = 81;
  public final boolean enabled = true;

  /**
   * The only mutable field; getDiscountTag and setDiscountTag read and write it.
   */
  public PriceStyleV2 delegate = new PopupStyle2();

  public PopupConfig2() {
    super(0);
  }

  @Override
  public ApiVersion getPlacement() {
    return placement;
  }

  @Override
  public int getIconColor() {
    return iconColor;
  }

  /**
   * Returns endPadding, which is 1dp in rounded pixels.
   */
  @Override
  public int getBadgeType() {
    return endPadding;
  }

  @Override
  public boolean isStrikeThrough() {
    return enabled;
  }

  /**
   * Returns borderColor, the same attribute id that getSpacing returns.
   */
  @Override
  public int getDiscountFont() {
    return borderColor;
  }

  /**
   * Returns verticalOffset, the raw constant 81 with no dp conversion.
   */
  @Override
  public int getPaddingHorizontal() {
    return verticalOffset;
  }

  /**
   * Returns strokeColor, an attribute id rather than a pixel size.
   */
  @Override
  public int getSpacing() {
    return strokeColor;
  }

  /**
   * Returns startPadding, 19dp in rounded pixels.
   */
  @Override
  public int getAvailablePriceHeight() {
    return startPadding;
  }

  /**
   * Returns gravity, the raw constant 92.
   */
  @Override
  public int getMaxLines() {
    return gravity;
  }

  @Override
  public int getTagRadius() {
    return radius;
  }

  @Override
  public int getPriceHeight() {
    return priceHeight;
  }

  @Override
  public PriceStyleV2 getDiscountTag() {
    return delegate;
  }

  /**
   * No check is made, so any value, null included, is returned as-is by getDiscountTag.
   */
  @Override
  public void setDiscountTag(PriceStyleV2 value) {
    this.delegate = value;
  }
}
