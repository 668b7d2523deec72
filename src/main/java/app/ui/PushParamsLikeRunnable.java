/*
 * Singleton task that puts use_like as false into AudienceStats.pushParams inside a trace section.
 */
package app.ui;

public final class PushParamsLikeRunnable implements Runnable {
    public static final PushParamsLikeRunnable INSTANCE = new PushParamsLikeRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("PushParamsStore@ea14.likeRunnable$1");
        try {
            AudienceStats.pushParams.put("use_like", "false");
        } catch (Throwable th) {
            // Throwables accepted by ExceptionFilter.shouldSuppress are swallowed; all others are
            // rethrown.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("PushParamsStore@ea14.likeRunnable$1");
    }
}
