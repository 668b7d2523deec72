/*
 * Base for the ecSearchFetchInsertCard bridge method, fixing its name and PRIVATE access and
 * typing it with the params and result models; the annotation maps input key req and output key
 * rawData.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class FetchInsertCardMethodBase extends BaseBridgeMethod6<FetchInsertCardParams, FetchInsertCardResult> {

    public static final Map<String, Object> defaultExtras = MapUtils.mapOf(new Pair<>("TicketID", "35344"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @BridgeMethodAnnotation(name = "ecSearchFetchInsertCard", params = "req", results = "rawData")
    public final String name = "ecSearchFetchInsertCard";
    public final AccessLevel access = AccessLevel.PRIVATE;
}
