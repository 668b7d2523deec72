/*
 * Abstract bridge method registered as iabLoadProgressUpdate with public access, taking
 * IabLoadProgressParams and producing BridgeResult2. The constructor fixes both name and access,
 * and getName and getAccess return those fields, so subclasses only supply the handling.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class IabLoadProgressUpdateMethod
        extends BaseBridgeMethod6<IabLoadProgressParams, BridgeResult2> {
    public static final Map<String, Object> ticketInfo = MapsKt.mapOf(new Pair<>("TicketID", "34973"));

    @Override
    public final AccessLevel getAccess() {
        return IabLoadProgressUpdateMethod.this.accessLevel;
    }

    @Override
    public final String getName() {
        return IabLoadProgressUpdateMethod.this.name;
    }

    @BridgeMethodInfo(name = "iabLoadProgressUpdate", params = "progressType")
    public final String name;
    public final AccessLevel accessLevel;

    public IabLoadProgressUpdateMethod() {
        this.name = "iabLoadProgressUpdate";
        this.accessLevel = AccessLevel.PUBLIC;
    }
}
