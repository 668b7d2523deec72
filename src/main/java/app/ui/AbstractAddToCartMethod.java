/*
 * Fixes the bridge name as ecAddToCart and its access level as private, and leaves handle to
 * AddToCartBridge.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractAddToCartMethod extends BaseBridgeMethod6<AddToCartParamModel2, AddToCartResultModel> {
    /**
     * The params and results lists name the top-level keys read from AddToCartParamModel2 and
     * written to AddToCartResultModel.
     */
    @MethodInfo(name = "ecAddToCart", params = {
        "requestParams",
        "skuPanelParams",
        "needReportLog",
        "reportLogParams",
        "uiConfig",
        "enterCartParams"
    }, results = {
        "code",
        "msg",
        "data"
    })
    public final String name = "ecAddToCart";
    public final AccessLevel accessLevel = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return accessLevel;
    }

    @Override
    public final String getName() {
        return name;
    }

    public static final Map<String, Object> defaultParams = MapUtils.mapOf(
        new Pair("TicketID", "33647")
    );
}
