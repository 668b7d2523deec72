/*
 * Singleton event definition for a successful consume, built with a fresh
 * AndroidConsumeSuccessParams holding its single key name.
 */
package app.ui;

public final class AndroidConsumeSuccessEvent extends RequestConfig3<AndroidConsumeSuccessParams> {
    public static final AndroidConsumeSuccessEvent INSTANCE = new AndroidConsumeSuccessEvent();

    public AndroidConsumeSuccessEvent() {
        super("livesdk_iap_android_consume_success", new AndroidConsumeSuccessParams());
    }
}
