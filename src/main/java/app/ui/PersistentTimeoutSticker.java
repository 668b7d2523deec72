/*
 * Countdown sticker with a ten-minute (600000 ms) timeout that reports day mode unconditionally.
 */
package app.ui;

import android.view.View;

public final class PersistentTimeoutSticker extends CountdownBase {
    public final long timeoutMillis = 600000L;

    public PersistentTimeoutSticker(View root, boolean forceFixed) {
        super(root, forceFixed);
    }

    @Override
    public final long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public final boolean isDayMode() {
        return true;
    }
}
