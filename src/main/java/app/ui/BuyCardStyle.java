/*
 * Fixed dimensions and flags for a larger product-card variant: every field is set once in the
 * constructor and each getter returns it unchanged. The fields redeclare those of
 * ProductCardStyle, so the superclass constructor first fills its own copies and this constructor
 * then fills the hiding ones. Callers that go through the overridden getters see only the values
 * set here, never the ProductCardStyle defaults.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class BuyCardStyle extends ProductCardStyle {
  public final float alpha;
  public final int width;
  public final int height;
  public final int marginStart;
  public final boolean compact;
  public final boolean dense;
  public final int titleColor;
  public final int paddingTop;
  public final int paddingBottom;
  public final int elevation;
  public final int cornerRadius;
  public final int marginEnd;

  public BuyCardStyle() {
    super();
    alpha = DpConverter2.dpToPx(10);
    width = DimensionUtils.dpToPx(62);
    height = DimensionUtils.dpToPx(62);
    marginStart = 52;
    compact = false;
    dense = false;
    // titleColor and paddingTop hold R.attr theme attribute ids rather than pixel counts, while
    // marginStart, paddingBottom and elevation are stored as raw numbers without dpToPx.
    titleColor = R.attr.a0t;
    paddingTop = R.attr.zc;
    paddingBottom = 100;
    elevation = 100;
    cornerRadius = DimensionUtils.dpToPx(8);
    marginEnd = DimensionUtils.dpToPx(12);
  }

  @Override
  public final float getAlpha() {
    return alpha;
  }

  @Override
  public final int getHeight() {
    return height;
  }

  @Override
  public final int getWidth() {
    return width;
  }

  @Override
  public final int getCornerRadius() {
    return cornerRadius;
  }

  @Override
  public final int getMarginStart() {
    return marginStart;
  }

  @Override
  public final int getMarginEnd() {
    return marginEnd;
  }

  @Override
  public final int getPaddingTop() {
    return paddingTop;
  }

  @Override
  public final int getPaddingBottom() {
    return paddingBottom;
  }

  @Override
  public final int getElevation() {
    return elevation;
  }

  @Override
  public final boolean isCompact() {
    return compact;
  }

  @Override
  public final boolean isDense() {
    return dense;
  }

  @Override
  public final int getTitleColor() {
    return titleColor;
  }
}
