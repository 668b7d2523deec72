/*
 * Abstract bridge method named "ignoreNativeBtmRecord", which takes a parameter model with no
 * properties and returns an untyped result. Subclasses implement the handling, while this class
 * fixes the name and private access level.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class IgnoreNativeBtmRecordMethod extends BaseBridgeMethod6<IgnoreNativeBtmRecordParams, Object> {

    public final static Map<String, Object> ticketIds = MapsKt.mapOf(
        new Pair<>("TicketID", "21550")
    );

    @BridgeMethodInfo(
        name = "ignoreNativeBtmRecord",
        params = {""}
    )

    public final String name = "ignoreNativeBtmRecord";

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
