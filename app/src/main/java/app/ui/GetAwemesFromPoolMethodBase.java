/*
 * Fixes the bridge method name getAwemesFromPool and a private access level for a handler typed to
 * take AwemeIdsParamModel and return AwemesResultModel.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetAwemesFromPoolMethodBase extends BaseBridgeMethod6<AwemeIdsParamModel, AwemesResultModel> {
    public static final Map<String, Object> TICKET_MAP = MapUtils.mapOf(new Pair("TicketID", "38627"));
    /**
     * The annotation lists awemeIDs as the parameter and awemes as the result, matching the
     * keyPath values in the two model interfaces.
     */
    @BridgeMethodInfo(name = "getAwemesFromPool", params = {"awemeIDs"}, results = {"awemes"})
    public final String name = "getAwemesFromPool";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
