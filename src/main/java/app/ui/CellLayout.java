/*
 * List cell showing an icon above a title, whose layout and styling depend on
 * FeatureFlags89.isNewCellStyle. In the new style only the icon gets a rounded surface-colored
 * background and a pressed foreground. In the old style the whole cell gets a rounded background
 * and a pressed foreground. The setters change the icon, title and click action after inflation.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.ActionClickListener3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CellLayout extends LinearLayout {
    public final TuxIconView iconView;
    public final TuxTextView titleView;

    public CellLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflating with attach set to true adds the children to this view, which is why
        // findViewById works on the next lines.
        ViewUtils5.inflate(ViewUtils5.getInflater(context), FeatureFlags89.isNewCellStyle() ? R.layout.cqh : R.layout.cqg, this, true);
        // 1 is LinearLayout.VERTICAL, so the icon and title stack top to bottom.
        setOrientation(1);
        TuxIconView tuxIconView = (TuxIconView) findViewById(R.id.fek);
        this.iconView = tuxIconView;
        if (FeatureFlags89.isNewCellStyle()) {
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            // Takes the surface attribute from the current chat config, so the icon background
            // follows the same style switch as chat detail.
            gradientDrawableBuilder.fillColor = ChatDetailUIConfigProvider.getChatDetailUIConfig().surfaceColor;
            gradientDrawableBuilder.radius = DpConverter2.dpToPx(200);
            tuxIconView.setBackground(gradientDrawableBuilder.build(context));
            // Pressed foreground uses the same 200dp radius as the background so both have the
            // same outline.
            ViewTouchUtils.setPressedForeground(tuxIconView, DpConverter2.dpToPx(200));
        }
        this.titleView = (TuxTextView) findViewById(R.id.fel);
        // One radius serves both the old-style background and its pressed foreground.
        float dpToPx = DpConverter2.dpToPx(8);
        Drawable drawable;
        if (FeatureFlags89.isNewCellStyle()) {
            // A null background clears any background set from XML attributes in the new style.
            drawable = null;
        } else {
            GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
            backgroundBuilder.fillColor = R.attr.a0p;
            backgroundBuilder.radius = dpToPx;
            drawable = backgroundBuilder.build(context);
        }
        setBackground(drawable);
        if (!FeatureFlags89.isNewCellStyle()) {
            ViewTouchUtils.setPressedForeground(this, dpToPx);
        }
    }

    public final void setIcon(int i) {
        this.iconView.setIconRes(i);
    }

    public final void setOnCellClickListener(Function0<Unit> function0) {
        // Clicks go through a debounced listener, so rapid repeated taps are filtered before the
        // function runs.
        ViewUtils5.setClickDebounced(new ActionClickListener3(function0, 6, 42), this);
    }

    public final void setTitle(CharSequence charSequence) {
        this.titleView.setText(charSequence);
    }
}
