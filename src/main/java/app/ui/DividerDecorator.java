/*
 * A panel rule that accepts every item and lays out a title panel's container. In compact mode it
 * only sets the container to 36 dp tall. Otherwise it adds a full-width 0.5 dp divider coloured
 * from a theme attribute, with a 13 dp top margin and 16 dp side margins.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class DividerDecorator implements PanelRule<FeedCellContextHolder> {
    @Override
    public final boolean accepts(FeedCellContextHolder data) {
        // No filtering: every data item gets this rendering.
        return true;
    }

    @Override
    public final void render(TitlePanelContext titlePanelContext, ViewGroup container) {
        if (titlePanelContext.param.presenter.compact) {
            container.getLayoutParams().height = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(36));
            // Requests layout so the new height takes effect, then returns before any divider is
            // added.
            container.requestLayout();
            return;
        }
        // Otherwise draw a thin themed divider line with margins.
        View divider = new View(container.getContext());
        Integer themeColor = ThemeAttrResolver2.resolveColor(R.attr.zb, container.getContext());
        // If the attribute does not resolve, the divider keeps its default background.
        if (themeColor != null) {
            divider.setBackgroundColor(themeColor);
        }
        // A width of -1 is MATCH_PARENT, so the line spans the container.
        container.addView(divider, -1, DimensionUtils2.toPixelSize(DpConverter2.dpToPx(Double.valueOf(0.5d))));
        ViewGroup.LayoutParams lp = divider.getLayoutParams();
        // Margins are applied only when the container gives margin-aware layout params; otherwise
        // the divider sits flush.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            if (params != null) {
                params.topMargin = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(13));
                params.leftMargin = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(16));
                params.rightMargin = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(16));
            }
        }
    }
}
