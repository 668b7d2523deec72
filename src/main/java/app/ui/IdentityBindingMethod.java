/*
 * Abstract bridge method named account.identityBinding with private access; its annotation lists
 * the three keys that IdentityBindingParams reads, and subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class IdentityBindingMethod extends BaseBridgeMethod6<IdentityBindingParams, Object> {
    public static final Map<String, Object> ticketInfo = MapFactory.mapOf(new Pair<>("TicketID", "34640"));

    @BridgeMethodInfo(
            name = "account.identityBinding",
            params = {"enterFrom", "enterMethod", "isPasskeyCreated"}
    )
    public final String name;
    public final AccessLevel access;

    /**
     * Name and access are fixed here, so every subclass reports the same values through both
     * getters.
     */
    public IdentityBindingMethod() {
        name = "account.identityBinding";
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
