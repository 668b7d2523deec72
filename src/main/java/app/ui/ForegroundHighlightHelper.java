/*
 * Shows press feedback on a search video holder's frame layout by setting a theme-colored
 * foreground while pressed and clearing it on release.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;
import com.ss.android.ugc.tiktok.lite.R;

public final class ForegroundHighlightHelper extends HighlightBase {
    public final SearchVideoHolder holder;

    public ForegroundHighlightHelper(SearchVideoHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public final void setPressed(boolean isPressed) {
        View target = this.holder.frameLayout;
        // Without a frame layout no feedback is shown at all.
        if (target != null) {

            Integer color;
            if (!isPressed) {
                target.setForeground(null);
            } else {
                color = ThemeAttrResolver2.resolveColor(R.attr.zc, target.getContext());
                // If the theme attribute does not resolve, color 0 is used, which gives a fully
                // transparent foreground.
                target.setForeground(new ColorDrawable(color != null ? color.intValue() : 0));

            }
        }
    }
}
