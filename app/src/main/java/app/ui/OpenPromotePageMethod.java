/*
 * Abstract bridge method "openPromotePage" that takes a required schema and declares one result
 * key. OpenPromotePageHandler supplies the handling, while this class fixes the method name and
 * private access level.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenPromotePageMethod extends BaseBridgeMethod6<OpenPromotePageParams, Object> {

    public final static Map<String, Object> ticketIds = MapsKt.mapOf(
        new Pair<>("TicketID", "29931")
    );

    @BridgeMethodInfo(
            name = "openPromotePage",
            params = {"schema"},
            results = {"result"}
    )

    public final String name = "openPromotePage";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
