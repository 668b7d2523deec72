/*
 * Declares the bridge method interactionAdEggStatus, which takes a single key parameter and has
 * PRIVATE access. The constructor sets the name and access level that the two getters return, and
 * AdEggStatusParams serves as its parameter type.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AdEggStatusMethod extends BaseBridgeMethod6<AdEggStatusParams, Object> {
    public static final Map<String, Object> ticketInfo = MapFactory.pairToMap(new Pair<>("TicketID", "23163"));
    @BridgeMethodName(name = "interactionAdEggStatus", params = "key")
    public final String name;
    public final AccessLevel access;

    public AdEggStatusMethod() {
        name = "interactionAdEggStatus";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
