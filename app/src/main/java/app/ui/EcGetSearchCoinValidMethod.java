/*
 * Declares the abstract bridge method "ecGetSearchCoinValid" over EcGetSearchCoinValidParams and
 * EcGetSearchCoinValidResult. A subclass must supply the handling, while getName and getAccess
 * return the fixed name and the PRIVATE level.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class EcGetSearchCoinValidMethod extends BaseBridgeMethod<EcGetSearchCoinValidParams, EcGetSearchCoinValidResult> {
    @BridgeMethodInfo(name = "ecGetSearchCoinValid", params = {""}, results = {"isValid"})
    public final String name = "ecGetSearchCoinValid";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID = MapsKt.mapOf(new Pair<>("TicketID", "33168"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
