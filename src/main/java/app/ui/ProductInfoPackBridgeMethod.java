/*
 * Abstract bridge method registered as ec_pdp_product_info_pack, pairing ProductInfoPackParams
 * with ProductInfoPackResult; its annotation names two inputs and the resultJson result, and both
 * getters return fixed final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ProductInfoPackBridgeMethod extends BaseBridgeMethod<ProductInfoPackParams, ProductInfoPackResult> {
    public static final Map<String, Object> TICKET_INFO = MapBuilders.mapOf(new Pair<>("TicketID", "35889"));

    @BridgeMethodInfo(name = "ec_pdp_product_info_pack", params = {"productId", "paramNames"}, results = {"resultJson"})
    public final String name = "ec_pdp_product_info_pack";

    public final BridgeAccess access = BridgeAccess.PRIVATE;

    @Override
    public final BridgeAccess getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
