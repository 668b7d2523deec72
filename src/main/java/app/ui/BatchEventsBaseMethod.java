/*
 * Base for the private bridge method x.batchEvents, typed on BatchEventsParams and
 * BatchEventsResult. It fixes name and access, lists actionType and actionList as parameters with
 * no results, and leaves handle to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BatchEventsBaseMethod extends BaseBridgeMethod2<BatchEventsParams, BatchEventsResult> {
    public static final Map<String, Object> metaInfo = MapUtils.mapOf(new Pair<>("TicketID", "37556"));
    @BridgeMethod(name = "x.batchEvents", params = {"actionType", "actionList"}, results = "")
    public final String name = "x.batchEvents";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
