/*
 * Read-only badge style: background, type, color, radius, font, height, padding and margin.
 */
package app.ui;

public interface PriceStyle3 {

    Integer getBackgroundRes();

    BgColorType getBadgeType();

    Integer getColor();

    Float getCornerRadius();

    Integer getFontRes();

    Integer getHeight();

    Integer getPaddingVertical();

    Integer getTopMargin();
}
