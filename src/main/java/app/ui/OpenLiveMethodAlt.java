/*
 * Abstract "openLive" bridge method at PUBLIC access, like OpenLiveMethod2, with the same name and
 * annotation but typed on the Alt parameter and result models. It is used through subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenLiveMethodAlt extends BaseBridgeMethod6<OpenLiveParamModelAlt, OpenLiveResultModelAlt> {
    public static final Map<String, Object> TICKET_PARAMS = MapFactory.mapOf(new Pair<>("TicketID", "32773"));
    @BillakeMethod(name = "openLive", params = {"type", "panel_type", "args", "page_type", "keep_open"}, results = {"code"})
    public final String name;
    public final AccessLevel access;

    public OpenLiveMethodAlt() {
        name = "openLive";
        access = AccessLevel.PUBLIC;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * The Alt models returned here and below declare the same keys as the non-Alt ones, so only
     * the bound types differ.
     */
    @Override
    public final Class<? extends OpenLiveParamModelAlt> provideParamModel() {
        return OpenLiveParamModelAlt.class;
    }

    @Override
    public final Class<? extends OpenLiveResultModelAlt> provideResultModel() {
        return OpenLiveResultModelAlt.class;
    }
}
