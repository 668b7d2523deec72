/*
 * Abstract bridge method exposed as closePopUpWindow with private access and empty param and
 * result models; getName and getAccess return the final fields, so subclasses cannot change
 * either.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class ClosePopUpWindowBridge extends BaseBridgeMethod<ClosePopUpWindowParams, ClosePopUpWindowResult> {
    public static final Map<String, Object> TICKET_ID_PARAMS = MapsKt.mapOf(new Pair("TicketID", "38972"));
    @BridgeMethodInfo(name = "closePopUpWindow")
    public final String name = "closePopUpWindow";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
