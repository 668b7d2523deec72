/*
 * Holds the four parameter keys that DrawAdCardExperiment passes to its event definition;
 * coupon_info, error_code and error_msg come from stringKey, while result comes from typedKey.
 */
package app.ui;

public final class DrawAdResultParams extends BaseEventParams {
    public static final DrawAdResultParams INSTANCE = new DrawAdResultParams();
    public static final NamedTransform couponInfo = ParamFactory.stringKey("coupon_info", null);
    public static final NamedTransform errorCode = ParamFactory.stringKey("error_code", null);
    public static final NamedTransform errorMsg = ParamFactory.stringKey("error_msg", null);
    public static final NamedTransform result = ParamFactory.typedKey("result", null);
}
