package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the host's pending dismiss callback once and then clears it.
 */
public final class DismissCallbackRelay implements CameraListener2 {

    public final ShootMusicController host;

    public DismissCallbackRelay(ShootMusicController host) {
        this.host = host;
    }

    @Override
    public final void onCallbackFired(int unused) {
        Function0<Unit> cb = host.dismissCallback;
        if (cb != null) {
            cb.invoke();
        }
        // Cleared after the callback runs, and also when it was already null. A second fire does
        // nothing until a new callback is set.
        host.dismissCallback = null;
    }
}
