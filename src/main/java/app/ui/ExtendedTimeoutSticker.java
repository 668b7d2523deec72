/*
 * Countdown sticker with a 60-second timeout that always reports day mode; its onDestroy only
 * defers to CountdownBase.
 */
package app.ui;

import android.view.View;

public final class ExtendedTimeoutSticker extends CountdownBase {
    public final long timeoutMillis = 60000L;

    public ExtendedTimeoutSticker(View root, boolean forceFixed) {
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

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
