/*
 * Debounced click listener whose handler calls the header holder's actions.close2(), but only when
 * the clicked view is non-null.
 */
package app.ui;

import android.view.View;

public final class CloseThrottleClick extends DebouncedClickListener9 {
    public final PlaybookHeaderTopViewHolder owner;

    public CloseThrottleClick(PlaybookHeaderTopViewHolder headerHolder) {
        // Interval value handed to the debouncing base.
        super(300L);
        this.owner = headerHolder;
    }

    @Override
    public final void onDebouncedClick(View v) {
        if (v != null) {
            owner.actions.close2();
        }
    }
}
