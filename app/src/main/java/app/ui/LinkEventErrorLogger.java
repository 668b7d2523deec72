/*
 * Singleton error consumer that logs each Throwable it receives under the wired-camera fragment
 * tag, wrapped in begin and end trace markers with the same label.
 */
package app.ui;

public final class LinkEventErrorLogger<T> implements Consumer2 {
    public static final LinkEventErrorLogger INSTANCE = new LinkEventErrorLogger();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("GamePhoneCameraWiredFragment@5de1.subscribeLinkEvent$1");
        AppLogger.error("GamePhoneCameraWiredFragment", (Throwable) o);
        TraceLogger.end("GamePhoneCameraWiredFragment@5de1.subscribeLinkEvent$1");
    }
}
