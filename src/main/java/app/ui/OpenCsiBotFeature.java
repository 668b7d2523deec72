/*
 * Declares the private openCSIBot bridge method, its name and access level, and a one-entry
 * default parameter map; the handling itself is left to subclasses.
 */
package app.ui;

import java.util.Map;

import X._0Nkk;

import kotlin.Pair;

public abstract class OpenCsiBotFeature extends BaseBridgeMethod6<CsiBotParamModel, Object> {
    public static final Map<String, Object> DEFAULT_PARAMS = _0Nkk.LIZJ(new Pair("TicketID", "40172"));
    public final AccessLevel accessLevel;
    /**
     * The params listed here match the six keys that CsiBotParamModel requires.
     */
    @BridgeMethod(name = "openCSIBot", params = {"enterFrom", "enterMethod", "inspirationSessionId", "feedbackSchema", "aboutSchema", "tagId"})
    public final String name;

    public OpenCsiBotFeature() {
        this.name = "openCSIBot";
        this.accessLevel = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.accessLevel;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
