/*
 * Samples resource-management events by a configured probability and tracks the sampled ones with
 * their intention, strategy and id.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.Pair;

public final class ResourceEventReporter {
	public static void reportResourceEvent(String intentionName, String strategyName, String id) {
        double probability = ((Number)AdSettingsPrimary.lazySetting.getValue()).doubleValue();
        // A probability of 0 or less never reports and one above 1 always does; in between a
        // random draw decides, so 0.25 reports about a quarter of calls.
        if (probability <= 0.0D || (!(probability > 1.0D) && !(ThreadLocalRandom.current().nextDouble() < probability))) {
            return;
        }
        ServiceLocator15.instance.flush();
        Map<String, Object> params = MapUtils5.mapOfPairs(
        		new Pair<String, Object>("intention_name", intentionName),
        		new Pair<String, Object>("strategy_name", strategyName),
	        	new Pair<String, Object>("id", id));
        EventTracker43.trackEventAll("resource_management_local_event", params);
    }

}
