/*
 * Registers the bridge method "x.reportAppLog" with PROTECT access and three parameter names. The
 * getters return the final fields, and ReportAppLogMethod implements the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ReportAppLogMethodBase extends BaseBridgeMethod6<ReportAppLogParamModel, ReportAppLogResultModel> {
    @BridgeMethodInfo(name = "x.reportAppLog", params = {"eventName", "params", "addCommonParams"})
    public final String name = "x.reportAppLog";
    public final AccessLevel access = AccessLevel.PROTECT;
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair("TicketID", "40342"));

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

}
