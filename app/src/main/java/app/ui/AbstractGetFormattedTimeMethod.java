/*
 * Base for the "pns.getFormattedTime" bridge method. It ties the pattern-and-timestamp parameters
 * to a result carrying the formatted string and a 24-hour flag, returns a fixed name and private
 * access, and leaves handle to GetFormattedTimeMethod3.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractGetFormattedTimeMethod extends BaseBridgeMethod6<GetFormattedTimeParams, GetFormattedTimeResult> {
    public static final Map<String, Object> ticketIdMap = MapUtils.mapOf(new Pair<>("TicketID", "35081"));

    @BridgeMethodInfo(name = "pns.getFormattedTime", params = {"formate_str", "time_stamp"}, results = {"time_string", "is_hour_24_format"})
    public final String name;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public final AccessLevel access = AccessLevel.PRIVATE;

    public AbstractGetFormattedTimeMethod() {
        this.name = "pns.getFormattedTime";
    }
}
