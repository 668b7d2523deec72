/*
 * Debounced click handler that reports a fixed item position as selected to the adapter's
 * listener.
 */
package app.ui;

import android.view.View;

public final class PositionClickListener extends DebouncedClickListener15 {
    public final ImageSortAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The position was captured when this listener was built. Nothing happens when the adapter
        // has no listener.
        ActionListener9 actionListener9 = this.adapter.actionListener;
        if (actionListener9 != null) {
            actionListener9.onItemSelected(this.position);
        }
    }

    public PositionClickListener(ImageSortAdapter imageSortAdapter, int position) {
        super(600, true);
        this.adapter = imageSortAdapter;
        this.position = position;
    }
}
