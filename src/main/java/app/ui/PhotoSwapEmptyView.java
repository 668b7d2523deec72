/*
 * Empty-state view for photo swap, built entirely in code. It stacks a 40dp icon, a 4dp spacer and
 * a tip text in a vertical column. Every child is centred horizontally, and the whole column is
 * centred in the frame. Colours come from theme attributes through ButtonViewFactory.resolveColor.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PhotoSwapEmptyView extends FrameLayout {
    public PhotoSwapEmptyView(Context context) {
        super(context, null, 0);
        TuxTextView tipView = new TuxTextView(context, null, 6, 0);
        // Value 4 is View.TEXT_ALIGNMENT_CENTER, which centres the tip lines.
        tipView.setTextAlignment(4);
        tipView.setTextColor(ButtonViewFactory.resolveColor(R.attr.ys, context));
        tipView.setTuxFont(103);
        // Caps the tip at 108dp so longer text wraps onto more lines.
        tipView.setMaxWidth(DimensionUtils2.roundToInt(DpConverter2.dpToPx(108)));
        tipView.setText(MediaServiceProxy.INSTANCE.formatMediaString(context, R.string.h0f));
        setBackgroundColor(ButtonViewFactory.resolveColor(R.attr.a0k, context));
        TuxIconView iconView = new TuxIconView(context, null, R.attr.xb);
        iconView.setIconRes(R.raw.icon_photoswap);
        iconView.setIconWidth(DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(40))));
        iconView.setIconWidth(DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(40))));
        iconView.setTintColorRes(R.attr.ys);
        iconView.LIZLLL(true);
        iconView.setContentDescription(null);
        LinearLayout linearLayout = new LinearLayout(context);
        // Value 1 is LinearLayout.VERTICAL, so the children stack top to bottom.
        linearLayout.setOrientation(1);
        // Gravity 1 is CENTER_HORIZONTAL, which centres each child in the column.
        linearLayout.setGravity(1);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(40))),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(40)))
        );
        linearLayout.addView(iconView, iconParams);
        View view = new View(context);
        // This empty view acts as a full-width spacer 4dp tall between the icon and the text.
        ViewUtils5.applyLayoutParams(view, new FrameLayout.LayoutParams(-1,
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(4)))));
        linearLayout.addView(view);
        linearLayout.addView(tipView, new FrameLayout.LayoutParams(-2, -2));
        // Full width, wrapped height, and gravity 17 (CENTER) so the column sits in the middle of
        // the frame.
        LayoutParams lp = new LayoutParams(-1, -2, 17);
        addView(linearLayout, lp);
    }
}
