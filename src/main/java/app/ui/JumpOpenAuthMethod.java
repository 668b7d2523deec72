/*
 * Abstract bridge method typed on OpenAuthParams and AuthCodeResult that fixes the exposed name to
 * jumpOpenAuthPage and the access level to PUBLIC.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class JumpOpenAuthMethod extends IdlBridgeMethod<OpenAuthParams, AuthCodeResult> {
    public static final Map<String, Object> TICKET_PARAMS = PairMaps.mapOf(
            new Pair<>("TicketID", "33378")
    );

    /**
     * The annotation's params and results lists match the keys declared in OpenAuthParams and
     * AuthCodeResult.
     */
    @BridgeMethodInfo(
            name = "jumpOpenAuthPage",
            params = {"app_identity", "client_key", "scope", "response_type", "state", "redirect_uri", "package_name", "disable_auto_auth", "get_status_only", "use_sheet", "enter_method"},
            results = {"error_code", "error_msg", "auth_code", "scopes", "status"}
    )
    public final String name;
    public final AccessLevel access;

    public JumpOpenAuthMethod() {
        name = "jumpOpenAuthPage";
        access = AccessLevel.PUBLIC;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
