/*
 * Relays camera focus results to the handler held by the settings' focus callback, posting a
 * runnable with the focus coordinates onto it.
 */
package app.ui;

import Y.ARunnableS8S0102000_21;

import android.os.Handler;

import com.ss.android.vesdk.VEFocusSettings;

public final class FocusSettingsAdapter implements FocusSettingsListener {
    public final VEFocusSettings settings;

    public FocusSettingsAdapter(VEFocusSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onFocusResult(final int focusX, final int focusY, String errorMessage) {
        // The callback is cast to FocusCallback2, so any other callback type throws
        // ClassCastException.
        final FocusCallback2 focusCallback = (FocusCallback2) settings.getFocusCallback();
        Handler handler = focusCallback.handler.get();

        // The handler is held weakly; if it has been collected, the focus result is dropped.
        if (handler != null) {
            Runnable focusAction = new ARunnableS8S0102000_21(focusCallback, focusX, focusY, 0);
            handler.post(focusAction);
        }
    }
}
