/*
 * Singleton event logger whose name is the constant poi_detail_map_mode_main, returned by
 * getEventName.
 */
package app.ui;

public final class PoiDetailMapModeScene extends EventLogger {
    public static final PoiDetailMapModeScene INSTANCE = new PoiDetailMapModeScene();
    public static final String eventName = "poi_detail_map_mode_main";

    @Override
    public final String getEventName() {
        return eventName;
    }
}
