package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingStatusActivity;

import java.util.List;

/**
 * Navigator for {@code GeoFencingStatusActivity}.
 */
public final class GeoFencingStatusNavigator {

    /**
     * Starts {@code GeoFencingStatusActivity} for result with the given region list.
     *
     * @param activity          host activity — method no-ops if null
     * @param regionList        region objects put into the intent
     * @param isReadOnly        value of the {@code extra.read_only} extra
     */
    public static void openGeoFencingStatus(Activity activity, List regionList, boolean isReadOnly) {
        // A null activity returns at once: no intent is built and no monitor event is sent.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GeoFencingStatusActivity.class);
        intent.putExtra("extra.read_only", isReadOnly);
        TranslatedRegionIntents.putRegions(intent, regionList);
        // The monitor is told of the launch before the intent is prepared and started.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(
                activity, intent, "Activity_startActivityForResult_3");
        IntentLauncher.prepare(intent, activity);
        // Request code 1988. The host's onActivityResult must check this value to pick up the
        // result.
        ApiCallHooks.startActivityForResult(
                activity, intent, 1988, null,
                new EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO2tbJnL0jHc9RgiN+0lxqpwsQsAXrx7aX5X/kJO5WlAK3IhSKAC",
                        null));
    }
}
