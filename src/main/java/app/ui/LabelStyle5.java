/*
 * Mutable style bundle for label views. A bitmask chooses which constructor arguments and fields
 * take defaults, then an optional callback receives the finished object to adjust it.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.ecommerce.search.label.bean.EComImage;

import kotlin.jvm.functions.Function1;

public final class LabelStyle5 {
    public int fontSize;
    public final String textColor;
    public int tuxFont;
    public final EComImage image;
    public int imageWidth;
    public int imageHeight;
    public int imageMargin;
    public final String backgroundColor;
    public int spacing;
    public PaddingStruct innerPadding;
    public PaddingStruct outerPadding;
    public TextUtils.TruncateAt ellipsize;

    public LabelStyle5() {
        // 8191 is 0x1FFF and sets all thirteen bits, so every field takes its default: font size
        // 14, textColor "#FF000000", image 10 by 10, margin 2, spacing 4, built inner and zero
        // outer padding, and no callback.
        this(null, null, null, null, 8191);
    }

    // Each bit set in mask picks the default for its field; unset numeric and padding fields stay 0 / null
    public LabelStyle5(String textColor, EComImage image, String backgroundColor, Function1 function1, int mask) {
        if ((mask & 2) != 0) {
            textColor = "#FF000000";
        }
        if ((mask & 8) != 0) {
            image = null;
        }
        if ((mask & 0x80) != 0) {
            backgroundColor = null;
        }
        // Each padding object is built only when its bit is set, otherwise it stays null. The
        // label views read innerPadding when a background colour is set and outerPadding when it
        // is not.
        PaddingStruct inner = (mask & 0x200) != 0
                ? new PaddingStruct(DensityUtils5.dpToPx(3), (int) DensityUtils5.dpToPxFloat(0.5f), DensityUtils5.dpToPx(3), (int) DensityUtils5.dpToPxFloat(0.5f)) : null;
        PaddingStruct outer = (mask & 0x400) != 0 ? new PaddingStruct(0, 0, 0, 0) : null;
        if ((mask & 0x1000) != 0) {
            function1 = null;
        }
        this.fontSize = (mask & 1) != 0 ? 14 : 0;
        this.textColor = textColor;
        this.tuxFont = (mask & 4) != 0 ? 92 : 0;
        this.image = image;
        this.imageWidth = (mask & 0x10) != 0 ? 10 : 0;
        this.imageHeight = (mask & 0x20) != 0 ? 10 : 0;
        this.imageMargin = (mask & 0x40) != 0 ? 2 : 0;
        this.backgroundColor = backgroundColor;
        this.spacing = (mask & 0x100) != 0 ? 4 : 0;
        this.innerPadding = inner;
        this.outerPadding = outer;
        // ellipsize has no mask bit; only the callback can set it.
        this.ellipsize = null;
        // The callback runs after every field is assigned, so it sees the defaults and can change
        // the non-final fields, but not textColor, image or backgroundColor.
        if (function1 != null) {
            function1.invoke(this);
        }
    }
}
