/*
 * Popup tag style with a transparent bracketed background; its getters return boxed fixed values,
 * mostly rounded pixel sizes and theme attribute ids.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PopupStyle2 extends DefaultTagStyle {
  public final TagBackgroundMode background = TagBackgroundMode.TRANSPARENT_BG_WITH_BRACKETS;
  public final int textColor = R.attr.zd;
  public final float radius = DpConverter2.dpToPx(4);
  public final int paddingStart = DimenUtils2.roundPx(DpConverter2.dpToPx(13));
  public final int paddingEnd = DimenUtils2.roundPx(DpConverter2.dpToPx(2));
  public final int strokeColor = R.attr.e5;
  public final int gravity = 92;
  public final Integer maxWidth = DimenUtils2.roundPx(DpConverter2.dpToPx(3));

  /**
   * Returns maxWidth, 3dp in rounded pixels, boxed as Integer.
   */
  @Override
  public Integer getTopMargin() {
    return maxWidth;
  }

  @Override
  public Integer getTextColor() {
    return textColor;
  }

  @Override
  public Float getRadius() {
    return radius;
  }

  @Override
  public Integer getPaddingStart() {
    return paddingStart;
  }

  @Override
  public TagBackgroundMode getBadgeTypeV2() {
    return background;
  }

  /**
   * Returns strokeColor, the attribute id R.attr.e5.
   */
  @Override
  public Integer getFontRes() {
    return strokeColor;
  }

  /**
   * Returns gravity, the raw constant 92 rather than a resource id.
   */
  @Override
  public Integer getBackgroundRes() {
    return gravity;
  }

  /**
   * Returns paddingEnd, 2dp in rounded pixels.
   */
  @Override
  public Integer getPaddingVertical() {
    return paddingEnd;
  }
}
