/*
 * Event carrying location data, named by the fixed string PoiLocationEvent.
 */
package app.ui;

public final class PoiLocationEvent extends PoiEvent {
    public final PoiLocationData data;

    @Override
    public final String getEventName() {
        return "PoiLocationEvent";
    }

    public PoiLocationEvent(PoiLocationData poiLocationData) {
        this.data = poiLocationData;
    }
}
