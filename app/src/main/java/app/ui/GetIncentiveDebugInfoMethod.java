/*
 * Abstract bridge method getIncentiveDebugInfo with a final name and private access. Its
 * annotation takes scene as the one param and result as the one result, the keys declared in
 * IncentiveDebugInfoParam and IncentiveDebugInfoResult.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

abstract public class GetIncentiveDebugInfoMethod extends BaseBridgeMethod<IncentiveDebugInfoParam, IncentiveDebugInfoResult> {
    
    public static final Map<String, Object> TICKET_ID = MapUtils.mapOf(new Pair("TicketID", "39821"));
    @BridgeMethodInfo(name = "getIncentiveDebugInfo", params = {"scene"}, results = {"result"})
    public final String name = "getIncentiveDebugInfo";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

}
