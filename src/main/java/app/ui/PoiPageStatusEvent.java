/*
 * Event that carries a component visibility status and is identified by the fixed name
 * PoiPageStatusEvent.
 */
package app.ui;

public final class PoiPageStatusEvent extends PoiEvent2 {
    public final ComponentVisibility3 status;

    public PoiPageStatusEvent(ComponentVisibility3 componentVisibility3) {
        this.status = componentVisibility3;
    }

    @Override
    public String getEventName() {
        return "PoiPageStatusEvent";
    }
}
