/*
 * An abstract bridge method registered as "minis.console" that takes ConsoleParams and produces
 * ConsoleResult; it fixes the name and public access and leaves the handling to subclasses.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class MinisConsoleMethod extends BaseBridgeMethod6<ConsoleParams, ConsoleResult> {

    /**
     * The annotation lists the two parameter keys that ConsoleParams reads.
     */
    @BridgeMethodInfo(name = "minis.console", params = {"event", "params"})
    public final String name = "minis.console";
    public final AccessLevel accessLevel = AccessLevel.PUBLIC;
    public static final Map<String, Object> ticketMap = MapsKt.mapOf(new Pair<>("TicketID", "39023"));

    @Override
    public final AccessLevel getAccess() {
        return accessLevel;
    }

    @Override
    public final String getName() {
        return name;
    }
}
