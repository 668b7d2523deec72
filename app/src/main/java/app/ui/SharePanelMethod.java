/*
 * Describes the bridge method "sharePanel" with public access, binding its parameters to
 * SharePanelParams and its result to ShareResult. Subclasses supply the handling, and the getters
 * expose the fixed name and access level to the bridge registry.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class SharePanelMethod extends BaseBridgeMethod<SharePanelParams, ShareResult> {
    /**
     * Single-entry map built once in the static initializer and shared by all instances.
     */
    public static final Map<String, Object> TICKET_PARAMS;
    @BridgeMethodInfo(name = "sharePanel", params = {"title", "desc", "image", "url"}, results = "code")
    public final String name = "sharePanel";
    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() { return this.access; }

    @Override
    public final String getName() { return this.name; }

    @Override
    public final Class<? extends SharePanelParams> provideParamModel() { return SharePanelParams.class; }

    @Override
    public final Class<? extends ShareResult> provideResultModel() { return ShareResult.class; }

    static {
        TICKET_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "32259"));
    }
}
