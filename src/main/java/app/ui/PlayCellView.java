/*
 * Builds a cell with a theme background color and a centered vertical stack of play icon, spacer
 * and label. A button from ButtonViewFactory is laid over the stack. The label is created once in
 * the constructor and is afterwards changed only through setText$im_base_release.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlayCellView extends FrameLayout {

    public final TuxTextView label;

    public PlayCellView(Context context) {
        super(context);
        label = ButtonViewFactory.createLabel(context);
        setBackgroundColor(ButtonViewFactory.resolveColor(R.attr.a0k, context));

        // The icon size of 40 is converted the same way for the icon's width and for the width and
        // height of its slot in the stack.
        TuxIconView icon = new TuxIconView(context, null, R.attr.xb);
        icon.setIconRes(R.raw.icon_play_fill);
        Integer iconSize = 40;
        icon.setIconWidth(PixelUtils.toPixels(CellMonitor.toDp(iconSize)));
        icon.setIconWidth(PixelUtils.toPixels(CellMonitor.toDp(iconSize)));
        icon.setTintColorRes(R.attr.ys);
        icon.LIZLLL(true);
        icon.setContentDescription(null);

        LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(LinearLayout.VERTICAL);
        inner.setGravity(Gravity.CENTER_HORIZONTAL);
        inner.addView(icon, new FrameLayout.LayoutParams(PixelUtils.toPixels(CellMonitor.toDp(iconSize)),
                PixelUtils.toPixels(CellMonitor.toDp(iconSize))));

        // A spacer 12 high separates the icon from the label below it.
        View spacer = new View(context);
        ViewHelper.setLayoutParams(spacer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, PixelUtils.toPixels(CellMonitor.toDp(Integer.valueOf(12)))));
        inner.addView(spacer);

        inner.addView(label,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        // Gravity CENTER keeps the wrap-content stack in the middle of whatever height the cell is
        // given.
        addView(inner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        // The button is added last, so FrameLayout draws it above the icon stack.
        addView(ButtonViewFactory.createButton(context));
    }

    /**
     * Resolves the TextSource with this view's context before setting it on the label.
     */
    public final void setText$im_base_release(TextSource text) {
        label.setText(TextResolver.resolve(text, getContext()));
    }
}
