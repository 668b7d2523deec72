/*
 * An event with a fixed name whose common params are the map given at construction. The same map
 * instance is returned each time, so later changes to that map appear in the event.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PdpLinkEvent extends ECEvent {
    public final LinkedHashMap<String, Object> params;

    @Override
    public final HashMap<String, Object> getCommonParams() {
        return this.params;
    }

    public PdpLinkEvent(LinkedHashMap<String, Object> linkedHashMap) {
        super("rd_tiktokec_pdp_link_event");
        this.params = linkedHashMap;
    }
}
