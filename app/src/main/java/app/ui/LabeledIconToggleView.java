/*
 * Shows an icon and a text label in a selectable frame, and recolors both from the inherited
 * selected flag plus a dark flag that the caller passes in.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class LabeledIconToggleView extends SelectableFrameLayout {
    public final int lightIconRes;
    public final int darkIconRes;
    public final TuxIconView iconView;
    public final TuxTextView labelView;

    /**
     * Reads the selection at call time, so call it again after setSelected. Selected shows
     * darkIconRes and unselected shows lightIconRes. The icon tint and the label color always get
     * the same attribute: unselected with isDark true gives both R.attr.e7.
     */
    public final void updateColors(boolean isDark) {
        if (isSelected()) {
            iconView.setIconRes(darkIconRes);
            iconView.setTintColorRes(isDark ? R.attr.e5 : R.attr.a0r);
            labelView.setTextColorRes(!isDark ? R.attr.a0r : R.attr.e5);
        } else {
            iconView.setIconRes(lightIconRes);
            iconView.setTintColorRes(isDark ? R.attr.e7 : R.attr.tr);
            labelView.setTextColorRes(!isDark ? R.attr.tr : R.attr.e7);
        }
    }

    public LabeledIconToggleView(Context context, String text, int lightIconRes, int darkIconRes) {
        super(context);
        this.lightIconRes = lightIconRes;
        this.darkIconRes = darkIconRes;
        // Inflates into this view itself, so the lookups that follow find the icon and label
        // children of the inflated layout.
        View.inflate(context, R.layout.d3p, this);
        View findViewById = findViewById(R.id.jax);
        iconView = (TuxIconView)findViewById;
        View findViewById2 = findViewById(R.id.jay);
        TuxTextView tuxTextView = (TuxTextView)findViewById2;
        tuxTextView.setText(text);
        labelView = (TuxTextView)findViewById2;
        setBackgroundResource(R.drawable.ch5);
    }
}
