/*
 * Passes the first-draw extras to activities that implement FirstFrameListener, and releases the
 * NetworkInitGate singleton on each pause, creating the gate first if none exists.
 */
package app.ui;

import android.app.Activity;

import java.util.Map;

public final class DefaultStartupCallback extends StartupCallback {
    @Override
    public final void onFirstDraw(Activity activity, Map<String, Object> extras) {
        if (activity instanceof FirstFrameListener) {
            ((FirstFrameListener) activity).onDrawFirstFrame(extras);
        }
    }

    @Override
    public final void onPaused() {
        NetworkInitGate.getInstance().release();
    }
}
