/*
 * Singleton event logger that reports the constant poi_detail as its event name.
 */
package app.ui;

public final class PoiDetailScene extends EventLogger {
    public static final PoiDetailScene INSTANCE = new PoiDetailScene();
    public static final String eventName = "poi_detail";

    @Override
    public final String getEventName() {
        return eventName;
    }
}
