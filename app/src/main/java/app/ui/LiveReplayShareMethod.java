/*
 * Abstract bridge method for LiveReplayShare. Final overrides fix its name, private access and the
 * param and result model classes, and LiveReplayShareHandler subclasses it to run the share.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

abstract public class LiveReplayShareMethod extends BaseBridgeMethod<LiveReplayShareParam, LiveReplayShareResult> {
    public static final Map<String, Object> TICKET_ID = MapUtils.mapOf(new Pair("TicketID", "36167"));
    /**
     * Seven params are listed and no results, matching the empty LiveReplayShareResult. The params
     * keep the same keys as LiveReplayShareParam.
     */
    @BridgeMethodInfo(name = "LiveReplayShare", params = {"contentPb", "imageURL", "contentDesc", "enterFrom", "anchorId", "enterFromPage", "roomId"})
    public final String name = "LiveReplayShare";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final Class<? extends LiveReplayShareParam> provideParamModel() {
        return LiveReplayShareParam.class;
    }

    @Override
    public final Class<? extends LiveReplayShareResult> provideResultModel() {
        return LiveReplayShareResult.class;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
