/*
 * Read contract for price row styling: heights, fonts, colors, gravity, margins, the discount tag
 * style, and a key list whose order LegacyPriceViewCreator uses as child positions. The keys and
 * the discount tag can be replaced.
 */
package app.ui;

import java.util.List;

public interface PriceViewConfig {

    int getMaxLines();

    int getTextColorRes();

    int getAvailableFont();

    int getDiscountFont();

    int getSpacing();

    int getPriceHeight();

    int getPaddingHorizontal();

    int getAvailablePriceHeight();

    int getTopMargin();

    List<String> getKeys();

    int getBadgeType();

    int getGravity();

    boolean isStrikeThrough();

    Integer getDiscountTextColor();

    PriceStyle3 getDiscountTag();

    void setKeys(List<String> keys);

    void setDiscountTag(PriceStyle3 discountTagX);

    PriceVersion getPriceVersion();
}
