/*
 * Builds, in code, a full-width frame 88 dp tall that holds a 48 dp info icon centred in it and
 * tinted from a theme attribute.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class InfoIconViewFactory extends ViewFactory {

    public final Context context;

    @Override
    public final View createView() {
        final FrameLayout frameLayout = new FrameLayout(context);
        Context context = this.context;
        ViewUtils2.setLayoutParams(frameLayout, new FrameLayout.LayoutParams(-1, DimenUtils3.toPixels(DpConverter.dpToPx(Integer.valueOf(88)))));
        TuxIconView tuxIconView = new TuxIconView(context, null, R.attr.xb);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimenUtils3.toPixels(DpConverter.dpToPx(Integer.valueOf(48))), DimenUtils3.toPixels(DpConverter.dpToPx(Integer.valueOf(48))));
        // 17 is Gravity.CENTER, which centres the icon on both axes.
        layoutParams.gravity = 17;
        ViewUtils2.applyLayoutParams(tuxIconView, layoutParams);
        tuxIconView.setIconRes(R.raw.icon_info_circle);
        tuxIconView.setTintColorRes(R.attr.a0t);
        frameLayout.addView(tuxIconView);
        return frameLayout;
    }

    public InfoIconViewFactory(Context context) {
        // Passes the context and 0 to the base factory, and keeps the context for createView.
        super(context, 0);
        this.context = context;
    }
}
