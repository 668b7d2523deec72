/*
 * Declares the apiParam bridge method's fixed metadata: public access, the name, and the param and
 * result model classes. The handling itself is left to subclasses such as ApiParamHandler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ApiParamMethod2 extends BaseBridgeMethod6<ApiParamModel, ApiParamResultModel> {
    public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "32162"));
    /**
     * getAccess returns this field, so the method's access level is fixed at PUBLIC for every
     * instance.
     */
    public final AccessLevel accessLevel = AccessLevel.PUBLIC;

    /**
     * The results list names every key a reply carries, including code and tt_token, while params
     * is empty, which matches ApiParamModel declaring no fields.
     */
    @BridgeMethod(name = "apiParam", params = "", results = {"code", "ac", "aid", "app_name", "channel", "device_band", "device_id", "device_platform", "device_type", "version_code", "webcast_language", "webcast_locale", "webcast_sdk_version", "os_version", "is_notch", "tt_token", "residence", "iid", "locale", "sys_region", "op_region", "os_api", "idfa", "idfv", "carrier_region1", "openudid", "account_region", "tz_name", "tz_offset", "app_language", "carrier_region", "build_number", "mcc_mnc", "screen_width", "uoo", "content_language", "language", "cdid", "current_region", "app_version"})
    public final String name = "apiParam";

    @Override
    public final AccessLevel getAccess() {
        return this.accessLevel;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends ApiParamModel> provideParamModel() {
        return ApiParamModel.class;
    }

    @Override
    public final Class<? extends ApiParamResultModel> provideResultModel() {
        return ApiParamResultModel.class;
    }
}
