/*
 * Declares the get_install_or_register_time bridge method with PRIVATE access and one
 * installOrRegisterTime result. The work itself is done in GetInstallOrRegisterTimeHandler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetInstallOrRegisterTimeMethod extends BaseIdlBridgeMethod<GetInstallOrRegisterTimeParams, InstallOrRegisterTimeResult> {

    @BridgeMethod(name = "get_install_or_register_time", params = {""}, results = {"installOrRegisterTime"})
    public final String name = "get_install_or_register_time";

    /**
     * Built once when the class loads, as a single-entry map shared by all instances.
     */
    public static final Map<String, Object> ticketInfo = MapFactory.mapOf(new Pair<>("TicketID", "37404"));

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
