/*
 * Spacer row whose height is set from an EmptyItem's count; any other item type leaves the view
 * unchanged.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class PgcSpacerViewHolder extends SpaceCommentLegacyHolder {
    public final View itemView;

    public PgcSpacerViewHolder(View view) {
        super(view);
        itemView = view;
    }

    @Override
    public void bind(SpaceFeedItem item, ExtraParamMarker extra) {
        if (!(item instanceof EmptyItem)) {
            return;
        }
        EmptyItem emptyItem = (EmptyItem) item;
        if (emptyItem == null) {
            return;
        }

        // If the view has no layout params, the height is left as it is.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams != null) {
            // count is used directly as the height in pixels, e.g. count 120 makes the row 120 px
            // tall; requestLayout makes the change take effect on the next layout pass.
            layoutParams.height = emptyItem.count;
            ViewUtils5.applyLayoutParams(itemView, layoutParams);
            itemView.requestLayout();
        }
    }
}
