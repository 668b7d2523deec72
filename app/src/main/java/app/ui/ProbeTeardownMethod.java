/*
 * Declares the private bridge method "pipo.probe.teardown", which takes only entrance and lists no
 * results, with a subclass supplying the handling.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class ProbeTeardownMethod
        extends BaseBridgeMethod6<ProbeTeardownParams, ProbeTeardownResult> {
    public static final Map<String, Object> EXTRA_INFO =
            MapsKt.mapOf(new Pair<String, Object>("TicketID", "39511"));

    /**
     * No results attribute is given, matching the result model, which has no fields.
     */
    @BridgeMethodInfo(name = "pipo.probe.teardown", params = "entrance")
    public final String name = "pipo.probe.teardown";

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
