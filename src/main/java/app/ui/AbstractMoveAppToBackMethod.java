/*
 * Abstract base for the MoveAppToBack bridge method that fixes its name and PRIVATE access level.
 * The annotation on name declares isCloseCurrentActivity as its only parameter, and
 * MoveAppToBackHandler extends this class with the handling logic.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractMoveAppToBackMethod extends BaseBridgeMethod2<MoveAppToBackParams, Object> {
    public static final Map<String, Object> ticketInfo = MapHelper.mapOf(new Pair<>("TicketID", "35392"));

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public AccessLevel getAccess() {
        return access;
    }

    @BridgeMethodAnnotation2(
            name = "MoveAppToBack",
            params = {"isCloseCurrentActivity"})
    public final String name = "MoveAppToBack";

    @Override
    public String getName() {
        return name;
    }
}
