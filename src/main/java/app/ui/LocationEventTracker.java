/*
 * Records each location event locally. When an integer setting is 1 and the event name has a
 * monitor config, it also launches a monitor job on a shared IO-dispatched coroutine scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.LocationSlardarEventMonitorSettings;

import java.util.Map;

import org.json.JSONObject;

public final class LocationEventTracker {

    public static final ScopeHolder scope = CoroutineScopeFactory.createScope(AppDispatchers.io);

    public static final LocationEventTracker INSTANCE = new LocationEventTracker();

    public static void trackEvent(LocationEventTracker instance, String eventName, JSONObject jsonObject) {
        // Local reporting runs for every event, before any setting check.
        EventReporter.reportLocal(eventName, jsonObject, null);
        // With a default of 0, monitoring stays off unless the setting returns exactly 1.
        if (SettingsManager.getPrimaryProvider().getInt(31744, 0, "enable_location_slardar_event_monitor", false) == 1) {
            if (((Map) LocationSlardarEventMonitorSettings.eventConfigs.getValue()).containsKey(eventName)) {
                CoroutineLauncher.launch(scope, null, null, new SlardarEventMonitorJob(eventName, null, jsonObject), 3);
            }
        }
    }
}
