/*
 * Abstract bridge method named "openLive" at PUBLIC access, typed on OpenLiveParamModel and
 * OpenLiveResultModel and used through subclasses. Its annotation lists the five parameter keys
 * and the single "code" result that those models declare.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenLiveMethod2 extends BaseBridgeMethod6<OpenLiveParamModel, OpenLiveResultModel> {
    public static final Map<String, Object> TICKET_PARAMS = MapFactory.mapOf(new Pair<>("TicketID", "32773"));
    @BillakeMethod(name = "openLive", params = {"type", "panel_type", "args", "page_type", "keep_open"}, results = {"code"})
    public final String name;
    public final AccessLevel access;

    /**
     * Name and access are fixed here, and the final getters only return them.
     */
    public OpenLiveMethod2() {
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

    @Override
    public final Class<? extends OpenLiveParamModel> provideParamModel() {
        return OpenLiveParamModel.class;
    }

    @Override
    public final Class<? extends OpenLiveResultModel> provideResultModel() {
        return OpenLiveResultModel.class;
    }
}
