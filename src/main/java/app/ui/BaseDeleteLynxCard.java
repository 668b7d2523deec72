/*
 * Base bridge method named "deleteLynxCard" with private access; subclasses supply the handling
 * from DeleteLynxCardParams to DeleteLynxCardResult.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BaseDeleteLynxCard extends BaseBridgeMethod6<DeleteLynxCardParams, DeleteLynxCardResult> {

    public static final Map<String, Object> metadata = MapFactory.mapOf(new Pair<>("TicketID", "36035"));
    /**
     * The annotation lists cardType and diffType as the call's parameters.
     */
    @XBridgeMethod(name = "deleteLynxCard", params = {"cardType", "diffType"})
    public final String name = "deleteLynxCard";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public AccessLevel getAccess() {
        return access;
    }

    @Override
    public String getName() {
        return name;
    }
}
