/*
 * Holds maps keyed by outreach type for fetch listeners, category params, trigger listeners and
 * event listeners. The maps are LinkedHashMaps, so iteration follows insertion order. The
 * component name it reports is callback.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OutreachCallbackRegistry extends CallbackBase {
    public final Map<OutreachType, FetchResultListenerBase> fetchCallbacks = new LinkedHashMap<>();
    public final Map<OutreachType, CategoryParams> categoryParams = new LinkedHashMap<>();
    public final Map<OutreachType, TriggerListenerBase> resultCallbacks = new LinkedHashMap<>();
    public final Map<OutreachType, OutreachEventListener> triggerListeners = new LinkedHashMap<>();

    @Override
    public final String getName() {
        return "callback";
    }
}
