package app.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes on a click only when the interval has passed since the last one it
 * passed on, so that a double tap opens a page once.
 */
public class ThrottledClickListener implements View.OnClickListener {
    private final long intervalMillis;
    private long lastClickTime = -1L;

    public ThrottledClickListener() {
        this(500L);
    }

    public ThrottledClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < intervalMillis) {
            return;
        }
        lastClickTime = now;
        onThrottledClick(view);
    }

    /** Handles a click that passed; by default nothing. */
    public void onThrottledClick(View view) {
    }
}
