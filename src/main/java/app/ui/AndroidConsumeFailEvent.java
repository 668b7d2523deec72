/*
 * Singleton event definition for a failed consume, paired with its own ConsumeFailParams key set.
 */
package app.ui;

public final class AndroidConsumeFailEvent extends RequestConfig3<ConsumeFailParams> {
    public static final AndroidConsumeFailEvent INSTANCE = new AndroidConsumeFailEvent();

    public AndroidConsumeFailEvent() {
        super("livesdk_iap_android_consume_fail", new ConsumeFailParams());
    }
}
