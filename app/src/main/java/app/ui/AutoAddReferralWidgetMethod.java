/*
 * Declares the abstract bridge method named "autoAddReferralWidget", which reads a parameter model
 * with no properties and answers with an untyped result. Subclasses supply the handling, while
 * this class fixes the method name and its private access level.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class AutoAddReferralWidgetMethod extends BaseBridgeMethod6<AutoAddReferralWidgetParams, Object> {

    public final static Map<String, Object> ticketIds = MapsKt.mapOf(
        new Pair<>("TicketID", "21693")
    );

    @BridgeMethodInfo(
            name = "autoAddReferralWidget",
            params = {""}
    )

    public final String name = "autoAddReferralWidget";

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
