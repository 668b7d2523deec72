/*
 * Holds the boolean for hide_shop_message_center_seller_message, read once from getBooleanValue
 * and fixed for the life of the class.
 */
package app.ui;

public final class HideShopMessageCenterSellerMessage {
    public static final boolean hideShopMessageCenterSellerMessage;

    static {
        hideShopMessageCenterSellerMessage =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "hide_shop_message_center_seller_message", true, false);
    }
}
