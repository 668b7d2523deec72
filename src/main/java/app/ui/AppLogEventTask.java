/*
 * Packages one app-log event as a Kotlin Function0 so it can run later. invoke looks up the
 * strategy center service through ServiceLocator12 and hands it the stored name, JSON params and
 * category, then returns null.
 */
package app.ui;

import com.bytedance.android.livestrategy.ILiveStrategyCenterService;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class AppLogEventTask implements Function0<Object> {

    public final String eventName;
    public final JSONObject eventParams;
    public final String category;

    /**
     * The constructor takes name, category, params, while invoke passes them on as name, params,
     * category.
     */
    public AppLogEventTask(
            String eventName,
            String category,
            JSONObject eventParams
    ) {
        this.eventName = eventName;
        this.eventParams = eventParams;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        String eventName = this.eventName;
        JSONObject payload = this.eventParams;
        String category = this.category;
        // The service is looked up on each invoke, not at construction.
        ILiveStrategyCenterService service =
                ServiceLocator12.getService(ILiveStrategyCenterService.class);
        service.onAppLogEvent(eventName, payload, category);
        return null;
    }
}
