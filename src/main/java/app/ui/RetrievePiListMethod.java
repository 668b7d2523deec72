/*
 * Abstract bridge method named pipo.retrievePIListData, taking an empty parameter model and
 * returning piList and extraPiList; this class fixes the name and a private access level, and
 * subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RetrievePiListMethod extends BaseBridgeMethod6<SelectorParamsModel, PiListResult> {
    public final AccessLevel access;
    public static final Map<String, Object> ticketParams;
    @BridgeMethodInfo(
        name = "pipo.retrievePIListData",
        results = {
                "piList",
                "extraPiList"
        }
    )
    public final String name;

    static {
        // Single-entry map built once in the static initializer and shared by every instance.
        ticketParams = MapsKt.mapOf(new Pair<>("TicketID", "39134"));
    }

    public RetrievePiListMethod() {
        name = "pipo.retrievePIListData";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
