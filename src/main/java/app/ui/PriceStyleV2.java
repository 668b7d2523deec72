/*
 * Read-only badge style as in PriceStyle3, with its badge type given as a TagBackgroundMode.
 */
package app.ui;

public interface PriceStyleV2 {

    Integer getBackgroundRes();

    TagBackgroundMode getBadgeTypeV2();

    Integer getColor();

    Float getCornerRadius();

    Integer getFontRes();

    Integer getHeight();

    Integer getPaddingVertical();

    Integer getTopMargin();
}
