/*
 * Pressed-state feedback for a word cell: when highlighted, it lays a theme-resolved colour over
 * the holder's text view as a foreground, and clears that foreground when not.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.ss.android.ugc.tiktok.lite.R;

public final class ClickSearchWordHighlightDrawable extends HighlightBase {
    @Override
    public void setHighlighted(boolean highlight) {
        if (highlight) {
            // The colour is resolved on each highlight; an attribute that does not resolve gives
            // colour 0, which is transparent.
            Integer color = ThemeAttrResolver2.resolveColor(
                    R.attr.zc,
                    holder.itemView.getContext()
            );
            holder.textView.setForeground(
                    new ColorDrawable(
                            color != null ? color.intValue() : 0
                    )
            );
        } else {
            holder.textView.setForeground(null);
        }
    }

    public ClickSearchWordHighlightDrawable(ClickSearchWordViewHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    public final ClickSearchWordViewHolder holder;
}
