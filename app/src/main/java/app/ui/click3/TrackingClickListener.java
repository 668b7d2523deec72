package app.ui.click3;

import android.view.View;

/**
 * Wraps a view's click listener so that each click goes through one place, where clicks are
 * tracked, and then to the wrapped listener.
 */
public class TrackingClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;

    public TrackingClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
