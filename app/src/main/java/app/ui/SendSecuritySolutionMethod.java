/*
 * Abstract bridge method x.sendSecuritySolutionData that takes nine report keys and declares no
 * result keys; SendSecuritySolutionHandler implements it. Its access level is public, and both
 * overrides return the final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SendSecuritySolutionMethod
        extends BaseBridgeMethod6<SendSecuritySolutionParams, SendSecuritySolutionResult> {
    public static final Map<String, Object> ticketMap = MapUtils.mapOf(
            new Pair<>("TicketID", "31990")
    );

    /**
     * This key list must stay in step with the keyPaths in SendSecuritySolutionParams.
     */
    @BridgeMethodInfo(
            name = "x.sendSecuritySolutionData",
            params = {
                    "source", "target", "channel", "needIntercept",
                    "service", "API", "timeCost", "extra", "payload"
            })
    public final String name = "x.sendSecuritySolutionData";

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
