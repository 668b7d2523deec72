/*
 * Builds a horizontal row for a billboard item, with a tag drawable view followed by a themed,
 * ellipsized text view. The row becomes the contentView and the text becomes the label. Nothing is
 * built when there is no context or the text is empty.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class BillboardTextItem extends BaseIconSpec {
    public BillboardTextItem(BillboardItemInfo data) {
        super(data);
        Context context = this.context;
        if (context != null) {
            TagDrawableView createTagView = data.createTagView(context);
            // Empty or null text returns here, so label and contentView keep whatever the base
            // constructor set.
            if (TextUtils.isEmpty(data.text)) {
                return;
            }
            LinearLayout ll = new LinearLayout(context);
            // Orientation 0 is HORIZONTAL.
            ll.setOrientation(0);
            ScalableTextView2 tv = new ScalableTextView2(context, null);
            tv.applyStyle(R.style.a7o);
            Context context2 = tv.getContext();
            Integer resolveColorAttr = ThemeAttrResolver2.resolveColorAttr(R.attr.fmf, context2);
            // If the attribute does not resolve, the color falls back to 0, which is transparent.
            tv.setTextColor(resolveColorAttr != null ? resolveColorAttr.intValue() : 0);
            tv.setIncludeFontPadding(false);
            tv.setMaxLines(data.maxLines);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(-2, -2);
            // Gravity 16 is CENTER_VERTICAL, which lines up the icon and the text.
            iconParams.gravity = 16;
            ll.addView(createTagView, iconParams);
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(-2, -2);
            // This puts an 8dp gap between the icon and the text.
            tvParams.setMarginStart(DimensionUtils2.toIntPixels(DpConverter2.dpToPx(8)));
            tvParams.gravity = 16;
            ll.addView(tv, tvParams);
            List drawables = data.drawables;
            if (drawables != null) {
                createTagView.setDrawables(drawables);
            }
            tv.setText(data.text);
            this.label = data.text;
            this.contentView = ll;
        }
    }
}
