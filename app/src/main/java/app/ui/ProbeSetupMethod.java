/*
 * Declares the private bridge method "pipo.probe.setup", which takes entrance, domain and
 * fp_session_id and returns a transaction_id, with a subclass supplying the handling.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class ProbeSetupMethod
        extends BaseBridgeMethod6<ProbeSetupParams, ProbeSetupResult> {
    public static final Map<String, Object> EXTRA_INFO =
            MapsKt.mapOf(new Pair<String, Object>("TicketID", "39508"));

    /**
     * The params model marks fp_session_id optional, while entrance and domain are required.
     */
    @BridgeMethodInfo(
            name = "pipo.probe.setup", params = {"entrance", "domain", "fp_session_id"}, results = "transaction_id")
    public final String name = "pipo.probe.setup";

    @Override
    public final String getName() {
        return this.name;
    }

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
