/*
 * Abstract bridge method for liveReplayRemux. It extends BaseBridgeMethod2, and final overrides
 * fix its name, private access and the param and result model classes.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

abstract public class LiveReplayRemuxMethod extends BaseBridgeMethod2<LiveReplayRemuxParam, LiveReplayRemuxResult> {
    public static final Map<String, Object> TICKET_ID = MapBuilders.mapOf(new Pair("TicketID", "30196"));
    /**
     * The three params are the keyPaths of LiveReplayRemuxParam. status is the single result, an
     * enum that LiveReplayRemuxResult limits to 1, 2, 0 or 3.
     */
    @BridgeMethodInfo(name = "liveReplayRemux", params = {"room_id", "size_mb", "duration"}, results = "status")
    public final String name = "liveReplayRemux";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final Class<? extends LiveReplayRemuxParam> provideParamModel() {
        return LiveReplayRemuxParam.class;
    }

    @Override
    public final Class<? extends LiveReplayRemuxResult> provideResultModel() {
        return LiveReplayRemuxResult.class;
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
