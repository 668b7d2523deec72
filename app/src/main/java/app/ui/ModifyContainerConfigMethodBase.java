/*
 * Abstract base for the "pipo.modifyContainerConfiguration" bridge method: it fixes the name and
 * PRIVATE access and binds the request and reply model types; a subclass supplies the handling.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class ModifyContainerConfigMethodBase extends BaseBridgeMethod<ModifyContainerConfigParams, ModifyContainerConfigResult> {
    public static final Map<String, Object> TICKET_INFO = MapsKt.mapOf(new Pair<>("TicketID", "40446"));

    /**
     * The two parameter keys and two result keys declared here must match the property key paths
     * in the params and result interfaces.
     */
    @BridgeMethodInfo(name = "pipo.modifyContainerConfiguration",
            params = {"parameter", "value"},
            results = {"success", "errorReason"})
    public final String name = "pipo.modifyContainerConfiguration";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

}
