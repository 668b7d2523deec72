/*
 * Throttled click listener that passes its interval to the parent class, sends single clicks to a
 * primary listener and sends double clicks to an optional secondary listener.
 */
package app.ui;

import android.view.View;

public final class DebouncedDoubleClickListener extends ThrottledClickListener4 {

    public final View.OnClickListener primaryListener;
    public final View.OnClickListener secondaryListener;

    public DebouncedDoubleClickListener(long intervalMs, View.OnClickListener primaryListener, View.OnClickListener secondaryListener) {
        super(intervalMs);
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
    }

    @Override
    public void onSingleClick(View view) {
        this.primaryListener.onClick(view);
    }

    @Override
    public void onDoubleClick(View view) {
        // A null secondary listener turns double clicks into a no-op; the primary listener is
        // called without a null check.
        View.OnClickListener listener = this.secondaryListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
