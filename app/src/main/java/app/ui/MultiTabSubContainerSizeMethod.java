/*
 * Abstract bridge method descriptor for multiTabSubContainerSize. It fixes the method name and
 * private access and binds the param and result model interfaces. Subclasses such as
 * MultiTabSubContainerSizeHandler supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class MultiTabSubContainerSizeMethod
        extends BaseBridgeMethod<MultiTabSubContainerSizeParamModel, MultiTabSubContainerSizeResultModel> {
    public static final Map<String, Object> TICKET_MAP = MapUtils.mapOf(new Pair("TicketID", "37365"));
    /**
     * The annotation declares no parameters and two results, height and width, matching the result
     * model's keys.
     */
    @BridgeMethodInfo(name = "multiTabSubContainerSize", params = "", results = {"height", "width"})
    public final String name = "multiTabSubContainerSize";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends MultiTabSubContainerSizeParamModel> provideParamModel() {
        return MultiTabSubContainerSizeParamModel.class;
    }

    @Override
    public final Class<? extends MultiTabSubContainerSizeResultModel> provideResultModel() {
        return MultiTabSubContainerSizeResultModel.class;
    }
}
