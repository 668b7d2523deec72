/*
 * Countdown sticker with a ten-minute (600000 ms) timeout; day mode holds only while
 * CounterStore.value equals 1.
 */
package app.ui;

import android.view.View;

public final class LongTimeoutSticker extends CountdownBase {
    public final long timeoutMillis = 600000L;

    public LongTimeoutSticker(View root, boolean forceFixed) {
        super(root, forceFixed);
    }

    @Override
    public final long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public final boolean isDayMode() {
        return CounterStore.value == 1;
    }
}
