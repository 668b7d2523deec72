/*
 * Fixes the bridge method's name as ecOSPReloadPage, declares its single use_user_selection
 * parameter key, and sets its access level to PRIVATE in the constructor.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OspReloadPageHandlerBase extends BaseBridgeMethod<ReloadPageParams, ReloadPageResult> {
    public static final Map<String, Object> DEFAULT_PARAMS = MapHelper.mapOf(new Pair<>("TicketID", "34921"));
    /**
     * The annotation lists use_user_selection as the only parameter key, and its name matches the
     * name field returned by getName.
     */
    @BridgeMethodMeta(
            params = {"use_user_selection"},
            name = "ecOSPReloadPage"
    )
    public final String name = "ecOSPReloadPage";
    public final AccessLevel access;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    public OspReloadPageHandlerBase() {
        this.access = AccessLevel.PRIVATE;
    }
}
