/*
 * Fixed-name event; its params field is always null, so every getParams call returns
 * MapUtilsKt.emptyMap() and never null.
 */
package app.ui;

import java.util.Map;

public final class AppStayEvent implements AppEvent {
    public final Map<String, Object> params = null;

    public AppStayEvent(int i) {
    }

    @Override
    public String getEvent() {
        return "nxet_app_stay";
    }

    @Override
    public Map<String, Object> getParams() {
        Map map = this.params;
        return map == null ? MapUtilsKt.emptyMap() : map;
    }
}
