/*
 * Holds a PriceViewConfig with version DEFAULT, sizes from DimenUtils3.dpToPx applied to
 * DpConverter.dp inputs, fixed attribute and numeric values, and an ordered key list. Every field
 * is set once in the constructor. Afterwards only the discount tag and the key list can change,
 * through their setters. The discount tag starts as an empty BaseTagStyle, so until it is replaced
 * its getters yield NONE and nulls.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public class PriceTagConfig implements PriceViewConfig {
    public final PriceVersion priceVersion;
    public final int availablePriceHeight;
    public final int gravity;
    public final int spacing;
    public final int maxLines;
    public final int badgeType;
    public final int discountFont;
    public final Integer discountTextColor;
    public final int availableFont;
    public final int topMargin;
    public final int backgroundAttr;
    public final int paddingHorizontal;
    public final int priceHeight;
    public PriceStyle3 discountTag;
    public final boolean strikeThrough;
    public List<String> keys;

    public PriceTagConfig(int styleCode) {
        PriceVersion priceVersion = PriceVersion.DEFAULT;
        DimenUtils3.dpToPx(DpConverter.dp(4));
        int height = DimenUtils3.dpToPx(DpConverter.dp(18));

        DimenUtils3.dpToPx(DpConverter.dp(13));
        // This 2.5-based size is stored in badgeType, not in spacing; spacing receives the
        // attribute R.attr.zd below, and getSpacing and getBadgeType return exactly these.
        int spacing = DimenUtils3.dpToPx(DpConverter.dp(2.5));
        int topMargin = DimenUtils3.dpToPx(DpConverter.dp(2.5));
        // This 13-based size goes to priceHeight, while the 18-based one goes to
        // availablePriceHeight, so the two height getters differ.
        int paddingLeft = DimenUtils3.dpToPx(DpConverter.dp(13));
        BaseTagStyle defaultStyle = new BaseTagStyle();
        // Key order is fixed here as available price, origin price, discount tag; setKeys later
        // swaps the whole list reference without copying it.
        List<String> keys = ListUtils9.asList(
                new String[]{"format_available_price", "format_origin_price", "discount_tag"});
        this.priceVersion = priceVersion;
        this.availablePriceHeight = height;
        // Gravity.START | Gravity.BOTTOM
        this.gravity = 8388691;
        this.spacing = R.attr.zd;
        this.maxLines = 92;
        this.badgeType = spacing;
        this.discountFont = R.attr.zd;
        // Stays null, and getDiscountTextColor is final, so no subclass can supply a color through
        // it.
        this.discountTextColor = null;
        this.availableFont = 52;
        this.topMargin = topMargin;
        this.backgroundAttr = R.attr.a0u;
        this.paddingHorizontal = 91;
        this.priceHeight = paddingLeft;
        this.discountTag = defaultStyle;
        this.strikeThrough = false;
        this.keys = keys;
    }

    @Override
    public int getPriceHeight() {
        return this.priceHeight;
    }

    @Override
    public PriceVersion getPriceVersion() {
        return this.priceVersion;
    }

    @Override
    public int getBackgroundAttr() {
        return this.backgroundAttr;
    }

    @Override
    public int getBadgeType() {
        return this.badgeType;
    }

    @Override
    public boolean isStrikeThrough() {
        return this.strikeThrough;
    }

    @Override
    public int getDiscountFont() {
        return this.discountFont;
    }

    @Override
    public int getPaddingHorizontal() {
        return this.paddingHorizontal;
    }

    /**
     * This getter is final, as are getAvailableFont, the key accessors and getDiscountTextColor,
     * so subclasses cannot change these values; the remaining getters may be overridden.
     */
    @Override
    public final int getGravity() {
        return this.gravity;
    }

    @Override
    public int getSpacing() {
        return this.spacing;
    }

    @Override
    public int getAvailablePriceHeight() {
        return this.availablePriceHeight;
    }

    @Override
    public int getMaxLines() {
        return this.maxLines;
    }

    @Override
    public final int getAvailableFont() {
        return this.availableFont;
    }

    @Override
    public int getTopMargin() {
        return this.topMargin;
    }

    @Override
    public PriceStyle3 getDiscountTag() {
        return this.discountTag;
    }

    @Override
    public final List<String> getKeys() {
        return this.keys;
    }

    @Override
    public final void setKeys(List<String> list) {
        this.keys = list;
    }

    @Override
    public final Integer getDiscountTextColor() {
        return this.discountTextColor;
    }

    @Override
    public void setDiscountTag(PriceStyle3 setter) {
        this.discountTag = setter;
    }
}
