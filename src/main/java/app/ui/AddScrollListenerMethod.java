/*
 * Base for the ec_pdp_add_scroll_listener bridge method, typed on AddScrollListenerParams and
 * AddScrollListenerResult. It fixes the method's name and private access level and leaves handle
 * to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AddScrollListenerMethod
        extends BaseBridgeMethod6<AddScrollListenerParams, AddScrollListenerResult> {
    public static final Map<String, Object> TICKET_INFO = MapFactory.mapOf(
            new Pair<>("TicketID", "33796"));

    @Override
    public AccessLevel getAccess() {
        return access;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The annotation and the field carry the same name string, and getName returns the field.
     */
    @BridgeMethodInfo(name = "ec_pdp_add_scroll_listener", params = "")
    public final String name = "ec_pdp_add_scroll_listener";

    public final AccessLevel access;

    {
        // Set in an instance initializer, so every instance reports PRIVATE from getAccess.
        access = AccessLevel.PRIVATE;
    }
}
