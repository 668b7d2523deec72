/*
 * Declares the quickCohostStatusQuery bridge method, with private access and
 * QuickCohostStatusParams and QuickCohostStatusResult as its models. Subclasses supply the
 * handler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class QuickCohostStatusMethod extends BaseBridgeMethod6<QuickCohostStatusParams, QuickCohostStatusResult> {
    /**
     * The five result names match the keys bound in QuickCohostStatusResult, and the empty params
     * entry matches the key-less QuickCohostStatusParams.
     */
    @BridgeMethodSpec(name = "quickCohostStatusQuery", params = "", results = {"isAutoMatchWaitingToConnect",
            "isAutoMatchRequesting", "isAutoMatch", "countdown", "autoMatchEntrance"})
    public final String name = "quickCohostStatusQuery";
    /**
     * getAccess returns this field, so the method is registered with private access.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> ticketParams = MapsKt.mapOf(new Pair<>("TicketID", "38546"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends QuickCohostStatusParams> provideParamModel() {
        return QuickCohostStatusParams.class;
    }

    @Override
    public final Class<? extends QuickCohostStatusResult> provideResultModel() {
        return QuickCohostStatusResult.class;
    }
}
