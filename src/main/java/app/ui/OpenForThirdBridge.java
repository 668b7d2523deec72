/*
 * Declares the x.openForThird bridge method: its name and its SECURE access level. Through the
 * annotation, it also lists the accepted parameters and the code and msg results. Subclasses
 * supply the actual handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenForThirdBridge extends BaseBridgeMethod6<OpenPageParamModel, OpenForThirdResult> {
    @BridgeMethodSpec(name = "x.openForThird", params = {"schema", "replaceType", "animated", "action", "replace",
            "_jsb_secure_dataflow_id"}, results = {"code", "msg"})
    public final String name = "x.openForThird";
    public final AccessLevel access = AccessLevel.SECURE;

    public static final Map<String, Object> ticketParams = MapFactory.mapOf(
            new Pair<>("TicketID", "30105")
    );

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
