/*
 * Horizontal row showing a leading icon, a title and a trailing check mark, with a weighted spacer
 * that pushes the check mark to the far end. The constructor builds and adds the children in that
 * order, leaving the icon image and title text unset and exposing them as public fields.
 * setItemSelected changes only the check mark's visibility.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SelectableItemView extends LinearLayout {
    public final TuxIconView icon;
    public final TuxTextView title;
    public final TuxIconView checkIcon;

    public SelectableItemView(Context context) {
        super(context, null, 0);
        // Horizontal layout with children centred vertically.
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 14 dp of padding on every side.
        int padding = DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(14)));
        setPadding(padding, padding, padding, padding);
        // Clickable and focusable, so the whole row takes taps and focus as one target.
        setClickable(true);
        setFocusable(true);
        TuxIconView iconView = new TuxIconView(context, null, R.attr.xb);
        iconView.setTintColorRes(R.attr.a0r);
        this.icon = iconView;
        // The icon is a fixed 20 by 20 dp square.
        addView(this.icon, new LinearLayout.LayoutParams(DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(20))), DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(20)))));
        TuxTextView textView = new TuxTextView(context, null, 6, 0);
        textView.setTuxFont(102);
        textView.setTextColorRes(R.attr.a0r);
        this.title = textView;
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 8 dp gap between the icon and the title.
        marginLayoutParams.setMarginStart(DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(8))));
        addView(this.title, marginLayoutParams);
        // A zero-size View with weight 1 takes all the leftover width, so the check mark stays
        // against the end padding whatever the title's length.
        addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1.0f));
        TuxIconView tickView = new TuxIconView(context, null, R.attr.xb);
        tickView.setIconRes(R.raw.icon_tick_fill_small);
        tickView.setTintColorRes(R.attr.a0r);
        // Starts GONE, so a new row reads as unselected and the tick takes up no space.
        ViewUtils2.setVisible(tickView, View.GONE);
        this.checkIcon = tickView;
        addView(this.checkIcon, new LinearLayout.LayoutParams(DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(20))), DimenUtils3.toPixels(DpConverter.convert(Integer.valueOf(20)))));
    }

    public final void setItemSelected(boolean selected) {
        // true shows the tick; false removes it from layout with GONE rather than INVISIBLE.
        ViewUtils2.setVisible(this.checkIcon, selected ? View.VISIBLE : View.GONE);
    }
}
