/*
 * Base bridge method that fixes its exposed name to ecOSPAddToCart and its access level to
 * private, and returns both from final fields. Handling the call is left to subclasses such as
 * AddToCartBridgeHandler.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class OspAddToCartBridge extends BaseBridgeMethod<AddToCartParamModel, AddToCartResultModel> {

    public static final Map<String, Object> ticketParams =
            MapsKt.mapOf(new Pair<>("TicketID", "34919"));

    @BridgeMethodInfo(
            name = "ecOSPAddToCart",
            params = ""
    )
    public final String name = "ecOSPAddToCart";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public AccessLevel getAccess() {
        return this.access;
    }
}
