/*
 * Declares the getAdminInfo bridge method's fixed name, its private access level, and its
 * parameter and result model interfaces, leaving handle to subclasses such as GetAdminInfoHandler.
 * getName returns the same string that the BridgeMethod annotation declares, and the method takes
 * no parameters.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetAdminInfoMethod extends BaseIdlBridgeMethod<GetAdminInfoParams, GetAdminInfoResult> {
    public final AccessLevel access = AccessLevel.PRIVATE;
    @BridgeMethod(
            name = "getAdminInfo",
            params = "",
            results = {"isAdmin", "permissions"}
    )
    public final String name = "getAdminInfo";

    public static final Map<String, Object> ticketParams = MapHelpers.mapOf(new Pair<>("TicketID", "34025"));

    @Override
    public AccessLevel getAccess() {
        return access;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Class<? extends GetAdminInfoParams> provideParamModel() {
        return GetAdminInfoParams.class;
    }

    @Override
    public Class<? extends GetAdminInfoResult> provideResultModel() {
        return GetAdminInfoResult.class;
    }
}
