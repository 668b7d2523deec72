/*
 * Supplies fixed tag layout values to PriceTagConfig: a rounded 19 dp width, a rounded 1 dp inset,
 * a single theme attribute id shared by icon and text, and the flags value 92. Java runs the
 * instance initializer after super(0) returns, and the final getters return those fields
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public class BaseLayoutConfig extends PriceTagConfig {
    public final int inset;
    public final int flags;
    public final int iconAttr;
    public final int width2;
    public final int textAttr;

    {
        DimensionUtils2.roundToInt(DpConverter2.dpToPx(6));
        int width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(19));
        int inset = DimensionUtils2.roundToInt(DpConverter2.dpToPx(1));
        DimensionUtils2.roundToInt(DpConverter2.dpToPx(3));
        new ColorBgTagStyle();
        this.width2 = width;
        this.inset = inset;
        // textAttr and iconAttr hold the same attribute id, so getTagTextAttr and getTagIconAttr
        // return equal values.
        this.textAttr = R.attr.a0r;
        this.flags = 92;
        this.iconAttr = R.attr.a0r;
    }

    public BaseLayoutConfig() {
        // Any getter that runs inside PriceTagConfig's constructor would still see 0, because the
        // initializer block above has not run yet.
        super(0);
    }

    @Override
    public final int getTagInset() {
        return inset;
    }

    @Override
    public final int getTagIconAttr() {
        return iconAttr;
    }

    @Override
    public final int getTagTextAttr() {
        return textAttr;
    }

    @Override
    public final int getTagWidth() {
        return width2;
    }

    @Override
    public final int getTagFlags() {
        return flags;
    }
}
