/*
 * Image-load listener that, when loading fails, sets the view holder's swatch background to an
 * oval filled with the first colour in the item's colour config. It does nothing when that list is
 * null or empty. When the first entry is null, it formats a themed colour as an eight-digit hex
 * string with a leading '#' and uses that instead.
 */
package app.ui;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.List;

/**
 * Image loading listener that provides fallback oval background color.
 * When image loading fails, applies a colored oval background from gift color config.
 */
public final class OvalBackgroundFallback extends SimpleImageListener {

    public final GiftColorItem colorItem;
    public final GiftColorViewHolder viewHolder;

    public OvalBackgroundFallback(GiftColorItem colorItem, GiftColorViewHolder viewHolder) {
        this.colorItem = colorItem;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onLoadFailed(String uri, Exception exception) {
        List<String> colorValues = this.colorItem.colorConfig.colorValues;

        if (colorValues != null && colorValues.size() > 0) {
            ShapeDrawable oval = new ShapeDrawable(new OvalShape());

            String colorHex = (colorValues != null) ? ListProtector.get(colorValues, 0) : null;
            if (colorHex == null) {
                // The %08X pattern keeps leading zeros, so the alpha byte stays in the string even
                // when it is small.
                colorHex = ViewUtils5.formatString(
                    "#%08X",
                    Arrays.copyOf(
                        new Object[]{ DisplayUtils3.getThemedColor(R.attr.c0, this.viewHolder.itemView.getContext()) },
                        1
                    )
                );
            }

            oval.getPaint().setColor(ColorProtector.parseColor(colorHex));
            this.viewHolder.swatchView.setBackground(oval);
        }
    }
}
