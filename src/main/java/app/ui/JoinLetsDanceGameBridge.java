/*
 * Declares the joinLetsDanceGame bridge method: its name, private access level, and the param and
 * result model classes used to parse input and build output. Handling is left to subclasses, and
 * the annotation lists the two expected param keys.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class JoinLetsDanceGameBridge extends BaseBridgeMethod6<JoinLetsDanceParams, JoinLetsDanceResult> {

    @BridgeMethodInfo(name = "joinLetsDanceGame", params = {"userType", "requestPage"})
    public final String name = "joinLetsDanceGame";

    public final AccessLevel access = AccessLevel.PRIVATE;

    public static final Map<String, Object> DEFAULT_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "40280"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends JoinLetsDanceParams> provideParamModel() {
        return JoinLetsDanceParams.class;
    }

    @Override
    public final Class<? extends JoinLetsDanceResult> provideResultModel() {
        return JoinLetsDanceResult.class;
    }
}
