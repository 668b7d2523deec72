/*
 * Abstract bridge method declaration for minis.addShortcut, with public access. The annotation on
 * name lists its result keys, and concrete subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class MinisAddShortcutMethod extends BaseBridgeMethod2<ParamProviderC, MinisAddShortcutResult> {

    public static final Map<String, Object> TICKET_INFO = MapFactory.mapOf(new Pair("TicketID", "38219"));

    /**
     * Results are is_success, error_code and error_msg, matching MinisAddShortcutResult's key
     * paths.
     */
    @BridgeMethodInfo(
            name = "minis.addShortcut",
            params = {""},
            results = {
                    "is_success",
                    "error_code",
                    "error_msg"
            }
    )
    public final String name;
    public final AccessLevel access;

    public MinisAddShortcutMethod() {
        name = "minis.addShortcut";
        access = AccessLevel.PUBLIC;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
