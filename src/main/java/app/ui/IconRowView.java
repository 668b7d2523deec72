/*
 * Inflates a row layout into itself, gives itself a rounded themed background and attaches click
 * handlers to one child layout and one icon.
 */
package app.ui;

import Y.ContextClickListener;
import Y.IconClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconRowView extends LinearLayout {
    public IconRowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // With this view as the root, inflate attaches the layout and returns this view, so the
        // background below is set on the row itself.
        View inflate = LinearLayout.inflate(context, R.layout.frf, this);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.cornerRadius = DpConverter2.dpToPx(16);
        gradientDrawableBuilder.colorAttr = R.attr.yw;
        // The background has 16 dp corners and takes its fill from the yw theme attribute,
        // resolved against this context.
        inflate.setBackground(gradientDrawableBuilder.build(context));
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.wj7);
        // Both handlers are built with the constructing context; the icon handler is also given
        // the icon view itself.
        ViewUtils5.setClickListener(linearLayout, new ContextClickListener(context, 224));
        TuxIconView tuxIconView = (TuxIconView) findViewById(R.id.wj_);
        ViewUtils5.setIconClickListener(tuxIconView, new IconClickListener(context, tuxIconView, 58));
    }
}
