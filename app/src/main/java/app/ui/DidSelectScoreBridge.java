/*
 * Abstract bridge method exposed as didSelectScore with private access, taking an optional
 * score_result number and returning an empty result; subclasses implement the handling.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class DidSelectScoreBridge extends BaseBridgeMethod<DidSelectScoreParams, DidSelectScoreResult> {
    public static final Map<String, Object> TICKET_ID_PARAMS = MapsKt.mapOf(new Pair("TicketID", "38969"));
    /**
     * The annotated parameter key matches the getter's keyPath in DidSelectScoreParams.
     */
    @BridgeMethodInfo(name = "didSelectScore", params = "score_result")
    public final String name = "didSelectScore";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
