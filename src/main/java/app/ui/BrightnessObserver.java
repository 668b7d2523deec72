/*
 * Reacts to a change in the system brightness setting by restoring the activity's brightness and
 * setting brightnessDowngraded, the flag that makes BrightnessDowngradeHandler ignore all later
 * requests.
 */
package app.ui;

import android.app.Activity;
import android.database.ContentObserver;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class BrightnessObserver extends ContentObserver {
    public BrightnessObserver(BPEAHandler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        LiteModeManager.brightnessDowngraded = true;
        UltraLiteToastTracker.observerActive = true;
        Activity activity = LiteModeManager.currentActivity();
        if (activity != null) {
            LiteModeManager.restoreBrightness(activity);
        }
    }
}
