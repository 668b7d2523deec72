/*
 * Base for the playable_style bridge method, fixing its registered name and public access level
 * while subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PlayableStyleBridgeMethod extends BaseBridgeMethod6<PlayableStyleParamModel, PlayableStyleResultModel> {
    public static final Map<String, Object> DEFAULT_PARAMS = PairMaps.mapOf(new Pair<>("TicketID", "38049"));

    /**
     * Records the name and the result key playable_style, with no parameters declared.
     */
    @BridgeMethodInfo(name = "playable_style", params = "", results = "playable_style")
    public final String name;

    public PlayableStyleBridgeMethod() {
        name = "playable_style";
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    public final AccessLevel access = AccessLevel.PUBLIC;
}
