/*
 * Empty-state panel that inflates its layout into itself and keeps the title text and icon views
 * for callers to fill. It paints its own rounded background, colored from a theme attribute.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class EmptyStateView2 extends FrameLayout {
    public final TuxIconView iconView;
    public final TuxTextView titleView;

    public EmptyStateView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.e4z, this);
        this.titleView = (TuxTextView) findViewById(R.id.qdd);
        this.iconView = (TuxIconView) findViewById(R.id.qdc);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.colorResId = R.attr.ym;
        Integer radiusDp = 200;
        ScreenUtils9 screenUtils9 = ScreenUtils9.INSTANCE;
        screenUtils9.getClass();
        // Converts the 200 dp corner radius to pixels before it goes to the builder.
        gradientDrawableBuilder.cornerRadius = ScreenUtils9.dpToPx(radiusDp);
        setBackground(gradientDrawableBuilder.build(getContext()));
    }
}
