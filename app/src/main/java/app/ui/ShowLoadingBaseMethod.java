/*
 * Base for the bridge method x.showLoading with protected access; it declares one parameter, text,
 * and no results, and leaves handling to subclasses such as ShowLoadingMethod.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShowLoadingBaseMethod extends BaseBridgeMethod<ShowLoadingParams2, ShowLoadingResult> {
    public static final Map<String, Object> metaInfo = MapUtils.mapOf(new Pair<>("TicketID", "35786"));
    @BridgeMethodInfo(name = "x.showLoading", params = "text", results = "")
    public final String name = "x.showLoading";
    public final AccessLevel access = AccessLevel.PROTECT;

    @Override
    public AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
