/*
 * Declares the private bridge method "pipo.getPhoneNumber", which takes no params and returns one
 * phoneNumber string, with the handling left to a subclass.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class GetPhoneNumberMethod2
        extends BaseBridgeMethod6<GetPhoneNumberParams, GetPhoneNumberResult> {
    public static final Map<String, Object> EXTRA_INFO =
            MapsKt.mapOf(new Pair<String, Object>("TicketID", "38024"));

    /**
     * The empty params string marks the call as taking no inputs.
     */
    @BridgeMethodInfo(name = "pipo.getPhoneNumber", params = "", results = "phoneNumber")
    public final String name = "pipo.getPhoneNumber";

    @Override
    public final String getName() {
        return this.name;
    }

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
