/*
 * Abstract bridge method exposed as IBEGetViewSize with private access; it takes no parameters and
 * returns width, height and scale.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class GetViewSizeBridge extends BaseBridgeMethod<GetViewSizeParams, GetViewSizeResult> {
    public static final Map<String, Object> TICKET_ID_PARAMS = MapsKt.mapOf(new Pair("TicketID", "38968"));
    /**
     * The exposed name comes from the annotation and the name field, not the class name, so
     * callers use IBEGetViewSize.
     */
    @BridgeMethodInfo(name = "IBEGetViewSize", params = "", results = {"width", "height", "scale"})
    public final String name = "IBEGetViewSize";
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
