package clickwrap;

import android.view.View;

/**
 * A click listener that stands in for another where the click wrap setting is on; each click goes
 * to the listener that it wraps.
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    public final View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
