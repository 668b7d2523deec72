/*
 * Sets is_exceed_capacity to true in an entry's parameter map, then sends the map via
 * ReportSender2 while holding the map's lock.
 */
package app.ui;

import java.util.Map;

public final class ExceedCapacityHandler implements EntryHandler {
    @Override
    public void accept(Map.Entry entry) {
        entry.getKey();
        Map<String, ConfigValue4> params = (Map<String, ConfigValue4>) entry.getValue();
        params.put("is_exceed_capacity", new ParamValue(ParamType.Bool, true));
        synchronized (params) {
            ReportSender2.send(params);
        }
    }
}
