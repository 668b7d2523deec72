/*
 * Default PopCardStyle implementation: the constructor fixes every size, flag and attribute once,
 * and each getter returns the stored value, so an instance never changes after construction. The
 * getters are not final, so subclasses such as BuyCardStyle and ShoppingBagCardStyle override some
 * of them; a subclass that overrides only part of them keeps these values for the rest.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public class ProductCardStyle implements PopCardStyle {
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

  public ProductCardStyle() {
    super();
    alpha = DpConverter2.dpToPx(8);
    width = DimensionUtils.dpToPx(50);
    height = DimensionUtils.dpToPx(50);
    marginStart = 52;
    compact = false;
    dense = false;
    // titleColor and paddingTop hold R.attr theme attribute ids; width, height, corner radius and
    // end margin go through dpToPx, while marginStart, paddingBottom and elevation are stored as
    // given.
    titleColor = R.attr.a0t;
    paddingTop = R.attr.dr;
    paddingBottom = 20;
    elevation = 10;
    cornerRadius = DimensionUtils.dpToPx(6);
    marginEnd = DimensionUtils.dpToPx(8);
  }

  @Override
  public float getAlpha() {
    return alpha;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getCornerRadius() {
    return cornerRadius;
  }

  @Override
  public int getMarginStart() {
    return marginStart;
  }

  @Override
  public int getMarginEnd() {
    return marginEnd;
  }

  @Override
  public int getPaddingTop() {
    return paddingTop;
  }

  @Override
  public int getPaddingBottom() {
    return paddingBottom;
  }

  @Override
  public int getElevation() {
    return elevation;
  }

  @Override
  public boolean isCompact() {
    return compact;
  }

  @Override
  public boolean isDense() {
    return dense;
  }

  @Override
  public int getTitleColor() {
    return titleColor;
  }
}
