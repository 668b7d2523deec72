/*
 * A selectable frame that shows a single create icon and swaps between two raw icon resources when
 * the theme changes. Unlike the labeled toggle, the icon depends only on the theme flag and never
 * on selection.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CreateIconToggleView extends SelectableFrameLayout {
    public final int lightIconRes;
    public final int darkIconRes;
    public final TuxIconView iconView;

    /**
     * Picks the icons the other way round from their names: dark true shows lightIconRes, and dark
     * false shows darkIconRes.
     */
    public final void applyTheme(boolean dark) {
        if (dark) {
            iconView.setIconRes(lightIconRes);
        } else {
            iconView.setIconRes(darkIconRes);
        }
    }

    public CreateIconToggleView(Context context) {
        super(context);
        lightIconRes = R.raw.icon_color_create_light;
        darkIconRes = R.raw.icon_color_create_dark;
        View.inflate(context, R.layout.d3o, this);
        View findViewById = findViewById(R.id.jaw);
        TuxIconView tuxIconView = (TuxIconView)findViewById;
        // Until applyTheme is first called, the icon starts as the light resource, scaled to fit
        // the view's bounds.
        tuxIconView.setIconRes(R.raw.icon_color_create_light);
        tuxIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.iconView = (TuxIconView)findViewById;
    }
}
