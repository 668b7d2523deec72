/*
 * Singleton log tag labelled "LivePhoto", used when logging live-photo database failures.
 */
package app.ui;

public final class LivePhotoLogTag2 extends LogTag12 {

    static {
        INSTANCE = new LivePhotoLogTag2();
    }

    public LivePhotoLogTag2() {
        super("LivePhoto", null);
    }
    public static final LivePhotoLogTag2 INSTANCE;
}
