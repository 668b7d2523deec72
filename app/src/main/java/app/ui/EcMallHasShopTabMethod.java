/*
 * Base bridge method for ec_mall_has_shop_tab. It fixes the method's name and its private access
 * level, and leaves the handling to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcMallHasShopTabMethod extends BaseBridgeMethod6<ShopTabParamModel, ShopTabResultModel> {
    public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "27339"));
    /**
     * The declared result keys match the keyPath values in ShopTabResultModel, which a subclass
     * fills before completing the call.
     */
    @BridgeMethodInfo(name = "ec_mall_has_shop_tab", params = "", results = {"hasShopTab", "shopTabPosition"})
    public final String name;
    public final AccessLevel access;

    public EcMallHasShopTabMethod() {

        name = "ec_mall_has_shop_tab";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
