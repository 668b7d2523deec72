/*
 * Reads ec_shop_message_enable_seller_message_track_params through getBooleanValue once and keeps
 * that boolean for the life of the class.
 */
package app.ui;

public final class EcShopMessageEnableSellerMessageTrackParams {
    public static final boolean ecShopMessageEnableSellerMessageTrackParams;

    static {
        ecShopMessageEnableSellerMessageTrackParams =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "ec_shop_message_enable_seller_message_track_params", true, false);
    }
}
