/*
 * Abstract bridge method spec named getNxETRefer that takes WaitParams and returns
 * NxETReferResult. It fixes the name and a private access level, and both getters are final, so
 * subclasses cannot change them.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class NxETReferMethod
        extends BaseBridgeMethod6<WaitParams, NxETReferResult> {

    /**
     * The annotation lists one parameter, shouldWait, and the six result keys, which match the
     * keyPaths declared in NxETReferResult.
     */
    @BridgeMethodDef(
            name = "getNxETRefer",
            params = {"shouldWait"},
            results = {
                    "oid",
                    "psrefer",
                    "psreferSPM",
                    "pgrefer",
                    "pgreferSPM",
                    "multirefers"
            }
    )
    public final String name = "getNxETRefer";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(
            new Pair<>("TicketID", "36646")
    );
}
