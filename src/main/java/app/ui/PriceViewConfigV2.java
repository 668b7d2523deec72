/*
 * Read contract for price row styling: heights, fonts, gravity, top margin, a discount tag style
 * and a key list whose order PriceViewCreatorWithMargin uses as child positions. The keys and the
 * tag can be replaced.
 */
package app.ui;

import java.util.List;

public interface PriceViewConfigV2 {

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

    boolean isDiscountVisible();

    PriceStyleV2 getDiscountTag();

    void setKeys(List<String> keys);

    void setDiscountTag(PriceStyleV2 discountTagX);

    ApiVersion getApiVersion();
}
