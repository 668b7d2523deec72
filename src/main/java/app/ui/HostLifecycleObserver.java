/*
 * Records on the controller whether the host app is in the background and, on resume, retries a
 * dialog show that was left pending.
 */
package app.ui;

import android.content.Context;

public final class HostLifecycleObserver implements AppLifecycleCallback {
    public final SubGiftDialogController controller;

    public HostLifecycleObserver(SubGiftDialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void onResume(Context context) {
        controller.isAppBackground = false;
        if (controller.pendingShow) {
            controller.tryShow();
        }
    }

    @Override
    public final void onPause(Context context) {
        controller.isAppBackground = true;
    }
}
