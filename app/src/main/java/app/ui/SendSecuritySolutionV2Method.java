/*
 * Abstract bridge method x.sendSecuritySolutionDataV2 with a single parameter key, data, which
 * carries a list of report items instead of flat fields. Access is public, and
 * SendSecuritySolutionV2Handler implements it.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SendSecuritySolutionV2Method
        extends BaseBridgeMethod6<SendSecuritySolutionV2Params, SendSecuritySolutionV2Result> {
    public static final Map<String, Object> ticketMap = MapUtils.mapOf(
            new Pair<>("TicketID", "33813")
    );

    @BridgeMethodInfo(name = "x.sendSecuritySolutionDataV2", params = "data")
    public final String name = "x.sendSecuritySolutionDataV2";

    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
