/*
 * Holds the row inflated for LINE items; bind is empty, so the row shows only its inflated layout.
 */
package app.ui;

import android.view.View;

public final class LineViewHolder extends BaseCardViewHolder {
    public final View rootView;

    public LineViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }

    @Override
    public final void bind(int position, RecommendItem2 item) {
    }
}
