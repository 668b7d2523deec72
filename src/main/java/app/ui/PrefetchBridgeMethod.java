/*
 * Abstract base for the prefetch bridge method. It fixes the method's public name and access
 * level, and leaves the handling to subclasses, with PrefetchParamModel as input and
 * PrefetchResultModel2 as output.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PrefetchBridgeMethod extends BaseBridgeMethod6<PrefetchParamModel, PrefetchResultModel2> {
    /**
     * The result keys listed here are the same three keys that PrefetchHandler.toResultJson
     * writes.
     */
    @BridgeMethodAnnotation(name = "minis.prefetch", params = "requestId", results = {"response", "httpCode", "header"})
    public final String name = "minis.prefetch";
    public final AccessLevel access;
    public static final Map<String, Object> defaultExtras;

    @Override
    public AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public PrefetchBridgeMethod() {
        this.access = AccessLevel.PUBLIC;
    }

    static {
        // A single-entry map, built once when the class loads and shared by every instance.
        defaultExtras = SingletonMaps.mapOf(new Pair<>("TicketID", "37233"));
    }
}
