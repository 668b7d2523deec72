/*
 * Throttled click listener that passes the interval to its parent class and forwards each single
 * click it is given to the wrapped listener.
 */
package app.ui;

import android.view.View;

public final class DebouncedSingleClickListener extends ThrottledClickListener4 {

    public final View.OnClickListener listener;

    public DebouncedSingleClickListener(long intervalMs, View.OnClickListener listener) {
        super(intervalMs);
        this.listener = listener;
    }

    @Override
    public void onSingleClick(View view) {
        this.listener.onClick(view);
    }
}
