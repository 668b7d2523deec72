/*
 * Base for the LCP-end bridge method. It fixes the registered name and private access level and
 * leaves handle to the subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractReportLcpEndMethod extends IdlBridgeMethod<ReportLcpEndParams, ReportLcpEndResult> {
    public final AccessLevel access = AccessLevel.PRIVATE;
    /**
     * Unlike the other two bridge names here, this one carries a dotted search. prefix.
     */
    @BridgeMethod(name = "search.reportLCPEnd", params = {"cardId", "lcpTimeMs"})
    public final String name = "search.reportLCPEnd";
    public static final Map<String, Object> TICKET_MAP = MapUtils.mapOf(new Pair<>("TicketID", "40327"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
