/*
 * Handles errors from the mirror-cast service creation stream by logging them at error level
 * inside a trace span.
 */
package app.ui;

public final class MirrorCastServiceCreateErrorConsumer<T> implements Consumer2 {
    public static final MirrorCastServiceCreateErrorConsumer INSTANCE = new MirrorCastServiceCreateErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MirrorCastServiceHelper@b08f.serviceCreateObserve$3");
        // Passes the whole throwable rather than only its message; a non-Throwable argument throws
        // ClassCastException before anything is logged.
        Logger26.error("MirrorCastServiceHelper", (Throwable) obj);
        TraceLogger.end("MirrorCastServiceHelper@b08f.serviceCreateObserve$3");
    }
}
