/*
 * Holder for square spacers: it starts with zero-size full-span layout params and, when bound to a
 * SpaceItem, resizes to that item's size on both axes.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public final class EmptySpaceViewHolder extends BaseViewHolder4 {
    @Override
    public final void bindItem(ViewTyped viewTyped, int i) {
        // Any other item type is ignored, and the base bindItem is not called, so item is left
        // unchanged.
        SpaceItem spaceItem = viewTyped instanceof SpaceItem ? (SpaceItem) viewTyped : null;
        if (spaceItem == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        View view = this.itemView;
        int i2 = spaceItem.size;
        layoutParams.width = i2;
        layoutParams.height = i2;
        ViewUtils5.setViewLayoutParams(view, layoutParams);
    }

    public EmptySpaceViewHolder(View view, Lifecycle lifecycle, PromptEventSource promptEventSource) {
        super(view, lifecycle, promptEventSource);
        ViewUtils5.setViewLayoutParams(view, new FullSpanLayoutParams(0, 0));
    }
}
