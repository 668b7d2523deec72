/*
 * Stateless shared error consumer: accept casts its argument to Throwable and logs it with
 * Logger26.error under the MirrorCastServiceHelper tag, between matching TraceLogger begin and end
 * calls.
 */
package app.ui;

public final class MirrorCastErrorLogger<T> implements Consumer2 {
    public static final MirrorCastErrorLogger ERROR_LOGGER = new MirrorCastErrorLogger();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MirrorCastServiceHelper@b08f.resumeObserve$3");
        Logger26.error("MirrorCastServiceHelper", (Throwable) obj);
        TraceLogger.end("MirrorCastServiceHelper@b08f.resumeObserve$3");
    }
}
