/*
 * Listener for the crash-cushion controller that ignores lifecycle changes and forwards internal
 * exceptions and protected or unprotected failures to ExceptionReporter6. For an unprotected
 * failure whose reason is COLLECTIONS or ENUM, it loads the emergency config, takes the
 * "air_cushion" entry through AirCushionSettings.findConfig, appends the entries of the remote
 * "safe_cushion_config" setting and applies the merged result to CushionController. The shared
 * AirCushionSettings.fetching flag is set before that attempt, so later failures skip the reload
 * while the flag stays true.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.google.gson.h;
import com.ss.android.ugc.aweme.app.crash.emergencychannel.EmergencyConfig;

import java.util.ArrayList;
import java.util.Map;

public final class AirCushionCallback implements CushionListener {

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onInternalException(Throwable e, Map map) {
        ExceptionReporter6.report(e, "safe_protector_internal_exception", map);
    }

    @Override
    public final void onProtected(Throwable e) {
        ExceptionReporter6.reportTagged("AIR_CUSHION_PROTECTED", "AIR_CUSHION_PROTECTED", e);
    }

    @Override
    public final void onUnprotected(boolean isEnum, CushionReason reason, Throwable e) {
        // A failure flagged as an enum failure is only reported; the reload path runs only when
        // isEnum is false.
        if (isEnum) {
            ExceptionReporter6.reportTagged("AIR_CUSHION_UNPROTECT", "AIR_CUSHION_UNPROTECT", e);
        } else if ((reason == CushionReason.COLLECTIONS || reason == CushionReason.ENUM) && !AirCushionSettings.fetching) {
            // Reload the cushion config once, merged with the remote settings
            AirCushionSettings.fetching = true;
            // Any throwable from loading, merging or applying is swallowed, so a reload failure
            // does not propagate out of this callback.
            try {
                EmergencyConfig config = EmergencyConfigLoader.fetchConfig(AirCushionSettings.context);
                h jsonObject = AirCushionSettings.findConfig(config);
                if (jsonObject != null) {
                    // The remote setting is read as a JSON tree; when present, its elements are
                    // appended to the local air_cushion array before the array is applied.
                    h newConfig = (h) SettingsManager.LIZLLL().LJIIIIZZ("safe_cushion_config", h.class, null);
                    if (newConfig != null) {
                        ((ArrayList) jsonObject.LL).addAll(newConfig.LL);
                    }
                    CushionController.applyConfig(jsonObject);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
