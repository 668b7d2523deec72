/*
 * Abstract bridge method exposed as getAdFrontendData, taking an optional key and returning
 * frontendData; subclasses implement the handling.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class GetAdFrontendDataBridge extends BaseBridgeMethod<GetAdFrontendDataParams, GetAdFrontendDataResult> {
    public static final Map<String, Object> TICKET_ID_PARAMS = MapsKt.mapOf(new Pair("TicketID", "40124"));
    @BridgeMethodInfo(name = "getAdFrontendData", params = "key", results = "frontendData")
    public final String name = "getAdFrontendData";
    /**
     * Unlike the sibling bridges in this package, which use PRIVATE, this one uses PROTECT access.
     */
    public final AccessLevel access = AccessLevel.PROTECT;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
