/*
 * Declares the consumeBagItem bridge method: its name, its private access level, and the parameter
 * and result model classes used for this call. BagConsumeHandler supplies the handle logic.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class ConsumeBagItemMethod extends BaseBridgeMethod6<ConsumeBagItemParamModel, ConsumeBagItemResult> {
    /**
     * The spec's params and results lists match the keys bound in ConsumeBagItemParamModel and
     * ConsumeBagItemResult.
     */
    @BridgeMethodSpec(name = "consumeBagItem", params = {"itemId", "itemType", "count", "combo"}, results = "remainCount")
    public final String name = "consumeBagItem";
    /**
     * getAccess returns this field, so the method is registered with private access.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> ticketParams = MapsKt.mapOf(new Pair<>("TicketID", "39198"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends ConsumeBagItemParamModel> provideParamModel() {
        return ConsumeBagItemParamModel.class;
    }

    @Override
    public final Class<? extends ConsumeBagItemResult> provideResultModel() {
        return ConsumeBagItemResult.class;
    }
}
