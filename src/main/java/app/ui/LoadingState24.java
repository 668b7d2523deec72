/*
 * Web performance event type named loading, shared through one INSTANCE.
 */
package app.ui;

public final class LoadingState24 extends WebPerfEventType {
    public static final LoadingState24 INSTANCE = new LoadingState24();

    public LoadingState24() {
        super("loading");
    }
}
