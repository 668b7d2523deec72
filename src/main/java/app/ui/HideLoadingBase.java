/*
 * Fixed identity for x.hideLoading with PROTECT access; it declares one parameter, forContainer,
 * and no results, leaving handle to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class HideLoadingBase extends BaseBridgeMethod6<HideLoadingParamModel, HideLoadingResultModel> {
    public final AccessLevel access;
    @BridgeMethod(name = "x.hideLoading", params = "forContainer", results = "")
    public final String name;
    public static final Map<String, Object> TICKET_PARAMS = MapUtils.fromPairs(new Pair("TicketID", "36638"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public HideLoadingBase() {
        this.name = "x.hideLoading";
        // Set only here; getAccess and getName return these final fields.
        this.access = AccessLevel.PROTECT;
    }
}
