/*
 * Singleton web performance event type whose key is load_failed.
 */
package app.ui;

public final class LoadFailedEventType extends WebPerfEventType {
    public static final LoadFailedEventType INSTANCE = new LoadFailedEventType();

    public LoadFailedEventType() {
        super("load_failed");
    }
}
