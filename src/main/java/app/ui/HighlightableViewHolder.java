/*
 * Selection highlight for an item holder. When selected, it lays a solid color taken from a theme
 * attribute over the content view; when deselected, it clears that overlay.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.ss.android.ugc.tiktok.lite.R;

public final class HighlightableViewHolder extends HighlightBase {
    public final ItemHolder holder;

    public HighlightableViewHolder(ItemHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public final void setSelected(boolean selected) {
        if (selected) {
            Integer color = ThemeAttrResolver.resolveAttr(R.attr.zc, this.holder.itemView.getContext());
            // If the attribute cannot be resolved, the color is 0, which gives a fully transparent
            // overlay.
            this.holder.contentView.setForeground(new ColorDrawable(color != null ? color.intValue() : 0));
            return;
        }
        this.holder.contentView.setForeground(null);
    }
}
