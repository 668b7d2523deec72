/*
 * Declares a bridge method also named "fetch", with PROTECT access and the same parameter and
 * result names as FetchMethodBase. Unlike FetchMethodBase, it binds to FetchParamsModel and
 * FetchResultModel. provideParamModel and provideResultModel name the interfaces the call data is
 * typed as, and getName and getAccess return the final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class FetchMethodAltBase extends BaseBridgeMethod6<FetchParamsModel, FetchResultModel> {
    @BridgeMethodInfo(name = "fetch", params = {"method", "url", "params", "data", "headers", "preferredContentType", "extraPBConfig"}, results = {"code", "raw", "error_code", "error_msg"})
    public final String name = "fetch";
    public final AccessLevel access = AccessLevel.PROTECT;
    public static final Map<String, Object> TICKET_INFO = MapUtils4.mapOf(new Pair("TicketID", "33319"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends FetchParamsModel> provideParamModel() {
        return FetchParamsModel.class;
    }

    @Override
    public final Class<? extends FetchResultModel> provideResultModel() {
        return FetchResultModel.class;
    }

}
