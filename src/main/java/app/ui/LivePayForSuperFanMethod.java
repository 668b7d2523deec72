/*
 * Declares the bridge method livePayForSuperFan: its private access level, its name, and the param
 * and result model classes it reports. The annotation on name lists the accepted param keys and
 * the returned result keys. Concrete subclasses supply the handling, because the class is
 * abstract.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class LivePayForSuperFanMethod extends BaseBridgeMethod6<LivePayParams, LivePayResult> {
    public static final Map<String, Object> TICKET_PARAMS = MapBuilder.mapOf(new Pair<>("TicketID", "40349"));
    public final AccessLevel access = AccessLevel.PRIVATE;
    @BridgeMethodInfo(name = "livePayForSuperFan", params = {"action", "contractID", "toUID", "roomID", "fans_club_main_page_is_open", "extraParams", "dialogInfo"}, results = {"countryCode", "currency", "success"})
    public final String name = "livePayForSuperFan";

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends LivePayParams> provideParamModel() {
        return LivePayParams.class;
    }

    @Override
    public final Class<? extends LivePayResult> provideResultModel() {
        return LivePayResult.class;
    }
}
