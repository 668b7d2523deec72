package app.ui;

/**
 * Caches ecommerce_pdp_floating_shop_entrance_type as an int at class initialization; readers all
 * see that one snapshot.
 */
public final class EcommercePdpFloatingShopEntranceType {
    public final static int value;

    static {
        int value1 = EcommercePdpFloatingShopEntranceType.value;
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "ecommerce_pdp_floating_shop_entrance_type", true);
    }
}
