/*
 * Highlight hook for a HotUserLiveViewHolder. When highlighted, it paints the holder's
 * highlightView foreground with a theme color; otherwise it clears the foreground.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.ss.android.ugc.tiktok.lite.R;

public final class ForegroundHighlighter extends HighlightBase {
    public final HotUserLiveViewHolder ownerView;

    public ForegroundHighlighter(HotUserLiveViewHolder hotUserLiveViewHolder, Context context) {
        super(context);
        this.ownerView = hotUserLiveViewHolder;
    }

    @Override // app.ui.HighlightBase
    public final void setHighlighted(boolean z) {
        Integer color;
        // The color is resolved from the R.attr.yl theme attribute in the owner's context. If it
        // cannot be resolved, color 0 is used, which is fully transparent in ARGB. Passing false
        // sets the foreground to null.
        this.ownerView.highlightView.setForeground(z
                ? new ColorDrawable((color = ThemeAttrResolver2.resolveColor(R.attr.yl, this.ownerView.getContext())) != null ? color.intValue() : 0)
                : null);
    }
}
