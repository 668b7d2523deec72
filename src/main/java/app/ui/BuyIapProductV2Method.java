/*
 * Declares the abstract bridge method buyIapProductV2, which takes an inAppRequest string and
 * answers with errorInfo and orderID; subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BuyIapProductV2Method extends BaseBridgeMethod6<BuyIapProductV2Params, BuyIapProductV2Result> {

    public static final Map<String, Object> TICKET_PARAMS = MapsKt.mapOf(
            new Pair<>("TicketID", "28017")
    );

    @BridgeMethodDef(name = "buyIapProductV2", params = "inAppRequest", results = {"errorInfo", "orderID"})
    public final String name = "buyIapProductV2";

    /**
     * Private access level, returned by getAccess.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public AccessLevel getAccess() {
        return access;
    }

    @Override
    public String getName() {
        return name;
    }
}
