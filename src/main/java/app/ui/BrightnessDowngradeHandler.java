/*
 * Lowers the current activity's window brightness when a request asks for it and the device
 * brightness is above a ceiling set by an experiment, then watches the system brightness setting
 * so that a user change can cancel the downgrade. Any other request restores the brightness and
 * stops watching. Once BrightnessObserver sets the shared brightnessDowngraded flag, every later
 * request is ignored.
 */
package app.ui;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp;

public final class BrightnessDowngradeHandler implements DecisionHandler {
    @Override
    public void handle(SceneRequest request) {
        if (LiteModeManager.brightnessDowngraded) {
            return;
        }
        Activity activity = LiteModeManager.currentActivity();
        if (activity == null) return;
        try {
            int brightness = BrightnessUtils.currentBrightness();
            // A positive request value turns the downgrade on; zero or a negative value falls
            // through to the restore path, as does brightness at or below the ceiling. A value
            // that is not a Number throws, and the catch below swallows it.
            int value = ((Number) request.value).intValue();
            if (value > 0) {
                LiveInnerDowngradeAdaptExp innerDowngradeAdaptExp = LiveInnerDowngradeAdaptExp.INSTANCE;
                if (brightness > innerDowngradeAdaptExp.getExpValue().getBrightnessDowngradeUpper()) {
                    float targetBrightness = innerDowngradeAdaptExp.getExpValue().getBrightnessDowngradeTarget();
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    if (params.screenBrightness != targetBrightness) {
                        params.screenBrightness = targetBrightness;
                        activity.getWindow().setAttributes(params);
                    }
                    activity.getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_brightness"), true,
                            (BrightnessObserver) LiteModeManager.brightnessObserver.getValue());
                    return;
                }
            }
            LiteModeManager.restoreBrightness(activity);
            activity.getContentResolver().unregisterContentObserver((BrightnessObserver) LiteModeManager.brightnessObserver.getValue());
        } catch (Exception ignored) {
        }
    }
}
