/*
 * Declares the bridge method studio.openPermissionSettings. It takes a permission parameter typed
 * as PermissionParams, has no typed result, and uses PRIVATE access. The constructor assigns the
 * name and access level that the getters report.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenPermissionSettingsMethod extends BaseBridgeMethod6<PermissionParams, Object> {
    public static final Map<String, Object> ticketInfo = MapFactory.pairToMap(new Pair<>("TicketID", "34756"));
    @BridgeMethodName(name = "studio.openPermissionSettings", params = "permission")
    public final String name;
    public final AccessLevel access;

    public OpenPermissionSettingsMethod() {
        name = "studio.openPermissionSettings";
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
