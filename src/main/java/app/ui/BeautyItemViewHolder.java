/*
 * Caches the child views of one beauty item and restyles its title and selection indicator when
 * the item is selected or unselected.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class BeautyItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconView;
    public final View selectionView;
    public final View coverView;
    public final View badgeView;
    public final View hintView;
    public final View lockView;
    public final View selectedIndicator;
    public final TextView titleView;

    public BeautyItemViewHolder(final View itemView) {
        super(itemView);
        this.iconView = (ImageView) itemView.findViewById(R.id.l58);
        this.selectionView = itemView.findViewById(R.id.jja);
        this.badgeView = itemView.findViewById(R.id.kzr);
        this.lockView = itemView.findViewById(R.id.n1_);
        this.titleView = (TextView) itemView.findViewById(R.id.zqs);
        this.coverView = itemView.findViewById(R.id.l84);
        this.selectedIndicator = itemView.findViewById(R.id.bnq);
        this.hintView = itemView.findViewById(R.id.ko8);
    }

    /**
     * Sets title colour, indicator visibility, ellipsis mode and selected state together, so
     * calling it again with the same flag gives the same result.
     */
    public final void setItemSelected(final boolean selected) {
        this.titleView.setTextColor(selected
            ? DisplayUtils3.getThemedColor(R.attr.emw, this.itemView.getContext())
            : DisplayUtils3.getThemedColor(R.attr.c76, this.itemView.getContext()));
        LiveUtilsKt.setVisibleOrGone(this.selectedIndicator, selected);
        if (selected) {
            // A TextView marquee scrolls only while the view is selected, so switching to marquee
            // is paired with setSelected(true).
            this.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.titleView.setSelected(true);
            return;
        }
        // Returning to end truncation and clearing the selection stops the scroll, so a long title
        // shows with a trailing ellipsis.
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setSelected(false);
    }
}
