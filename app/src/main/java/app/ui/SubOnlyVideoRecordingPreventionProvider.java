/*
 * Lambda that asks SettingsManager.LIZLLL() for the sub-only screen recording prevention switch,
 * with false passed alongside the key. SubOnlyVideoRecordingPreventionFlag runs it through a lazy.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubOnlyVideoRecordingPreventionProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            SettingsManager manager = SettingsManager.LIZLLL();
            return manager.LIZ(
                    "sub_only_video_screen_recording_prevention_is_enabled",
                    false
            );
        } catch (Exception e) {
            // Any exception makes the switch read as false.
            return false;
        }
    }

    public SubOnlyVideoRecordingPreventionProvider() {
        super(0);
    }
}
