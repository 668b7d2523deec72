/*
 * Fixed-name event whose params field is always null, so getParams always hands back
 * MapUtilsKt.emptyMap() rather than null.
 */
package app.ui;

import java.util.Map;

public final class AppShowEvent implements AppEvent {
    public final Map<String, Object> params = null;

    public AppShowEvent(int i) {
    }

    @Override
    public String getEvent() {
        return "nxet_app_show";
    }

    @Override
    public Map<String, Object> getParams() {
        Map map = this.params;
        return map == null ? MapUtilsKt.emptyMap() : map;
    }
}
