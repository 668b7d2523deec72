/*
 * Static builders for two themed Tux widgets, plus a color helper. createTextView returns a
 * centered label whose color comes from a theme attribute through resolveColor. createActionButton
 * returns a full-width button laid out for the bottom edge of a FrameLayout. Every dp size goes
 * through DpConverter and then DimenUtils3 to become pixels.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ButtonViewFactory {
    public static final TuxTextView createTextView(Context context) {
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        tuxTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tuxTextView.setTextColor(ButtonViewFactory.resolveColor(R.attr.ys, context));
        tuxTextView.setTuxFont(61);
        // 12 dp of padding on each side and none above or below, so the label's height follows its
        // text.
        tuxTextView.setPadding(DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(12))), DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(0))), DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(12))), DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(0))));
        return tuxTextView;
    }

    public static final TuxButton createActionButton(Context context) {
        TuxButton tuxButton = new TuxButton(context, null, 6, 0);
        tuxButton.setText(context.getString(R.string.gz2));
        tuxButton.setButtonVariant(2);
        tuxButton.setTuxFont(61);
        // Width -1 is MATCH_PARENT, height 32 dp, and gravity 81 is BOTTOM | CENTER_HORIZONTAL, so
        // the button spans the parent's bottom edge.
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(32))), 81);
        // 12 dp on the left, right and bottom with 0 on top, which lifts the button 12 dp off the
        // bottom.
        layoutParams.setMargins(DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(12))), DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(0))), DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(12))), DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(12))));
        ViewUtils2.setMarginLayoutParams(tuxButton, layoutParams);
        // An empty StateListDrawable has no states to draw, so it replaces any foreground the
        // button would otherwise show.
        tuxButton.setForeground(new StateListDrawable());
        return tuxButton;
    }

    public static final int resolveColor(int i, Context context) {
        Integer color = ThemeAttrResolver2.resolveColor(i, context);
        if (color != null) {
            return color.intValue();
        }
        // An unresolved attribute fails at once instead of falling back to some default color.
        throw new IllegalArgumentException("Required value was null.");
    }
}
