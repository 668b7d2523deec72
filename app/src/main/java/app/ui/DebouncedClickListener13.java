package app.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * onClick is final, so every subclass goes through the shared time check.
 */
public abstract class DebouncedClickListener13 implements View.OnClickListener {
    // Shared by all listeners, so a click anywhere blocks the others for the interval
    public static long lastClickTime;
    public final long debounceIntervalMillis;

    public abstract void onDebouncedClick(View view);

    public DebouncedClickListener13(long j) {
        debounceIntervalMillis = j;
    }

    @Override
    public final void onClick(View view) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime never goes back. The comparison is strict, so with a 300 ms interval a click
        // exactly 300 ms after the last one is dropped.
        if (uptimeMillis - lastClickTime > debounceIntervalMillis) {
            lastClickTime = uptimeMillis;
            onDebouncedClick(view);
        }
    }
}
