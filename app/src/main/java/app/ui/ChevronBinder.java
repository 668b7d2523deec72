/*
 * Puts a small chevron icon in a TuxTextView's right-hand compound drawable slot. The icon is 8 by
 * 16 dp, tinted from a theme attribute, with a 4 dp gap from the text.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChevronBinder {

    public static void applyChevron(TuxTextView targetView) {
        targetView.setCompoundDrawablePadding(DimenUtils3.toPx(DpConverter.toDp(4)));
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = R.raw.icon_chevron_right_slim_thin_ltr;
        builder.tintColorAttr = R.attr.a0x;
        builder.height = DimenUtils3.toPx(DpConverter.toDp(16));
        builder.width = DimenUtils3.toPx(DpConverter.toDp(8));
        // With intrinsic bounds, the width and height set on the builder become the drawable's
        // size; the left, top and bottom slots are cleared to null.
        targetView.setCompoundDrawablesWithIntrinsicBounds(null, null, builder.build(targetView.getContext()), null);
    }
}
