/*
 * Singleton event definition marking the start of a consume; it reuses the shared empty parameter
 * set.
 */
package app.ui;

public final class AndroidConsumeStartEvent extends RequestConfig3<EventParams26> {
    public static final AndroidConsumeStartEvent INSTANCE = new AndroidConsumeStartEvent();

    public AndroidConsumeStartEvent() {
        super("livesdk_iap_android_consume_start", EventParamsDefaults.EMPTY);
    }
}
