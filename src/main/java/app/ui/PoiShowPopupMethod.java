/*
 * Base bridge method named poiShowPopup with private access, typed on PoiPopupParams and
 * PoiPopupResult; subclasses supply the handling. It also holds a static one-entry map.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PoiShowPopupMethod extends BaseBridgeMethod6<PoiPopupParams, PoiPopupResult> {
    public static final Map<String, Object> ticketMap = MapUtils.mapOf(new Pair<String, Object>("TicketID", "39185"));
    public final AccessLevel access;
    @BridgeMethodInfo(name = "poiShowPopup", params = {"sceneID", "popupID", "schema", "btmStr", "bcmObj"})
    public final String name;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    public PoiShowPopupMethod() {
        this.name = "poiShowPopup";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
