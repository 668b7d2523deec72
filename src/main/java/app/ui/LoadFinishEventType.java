/*
 * Singleton web performance event type whose key is load_finish.
 */
package app.ui;

public final class LoadFinishEventType extends WebPerfEventType {
    public static final LoadFinishEventType INSTANCE = new LoadFinishEventType();

    public LoadFinishEventType() {
        super("load_finish");
    }
}
