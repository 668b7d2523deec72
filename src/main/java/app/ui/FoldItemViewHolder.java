/*
 * A footer row holder whose bind only sets the view's bottom margin, according to the item's
 * needBottomMargin flag.
 */
package app.ui;

import android.view.View;

public final class FoldItemViewHolder extends EoyBaseViewHolder<MultiGuestFooterItem> {
    public final View itemView;

    public FoldItemViewHolder(View view) {
        super(view);
        this.itemView = view;
    }

    @Override
    public final void bind(int i, Object obj) {
        if (((MultiGuestFooterItem) obj).needBottomMargin) {
            RtlUtils4.setMargins$default(this.itemView, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(DimensionUtils2.dpToPx(DpConverter2.dpToPx(16))), false, 16);
        } else {
            // The zero branch is needed because holders are recycled, and a view that received the
            // bottom margin earlier would otherwise keep it.
            RtlUtils4.setMargins$default(this.itemView, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), false, 16);
        }
    }
}
