/*
 * Runnable that ends AI commentary playback on timeout. It logs the completion flag and whether a
 * callback is still referenced. If a callback remains and play has not completed, it calls
 * onComplete with the reason play timeout and sets the shared playCompleted flag. Throwables that
 * ExceptionFilter treats as ignorable are swallowed, and others are rethrown.
 */
package app.ui;

import java.lang.ref.Reference;

public final class PlayTimeoutTask implements Runnable {
    public static final PlayTimeoutTask INSTANCE = new PlayTimeoutTask();

    public static void fireTimeout() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("timeOutRunnable run finishCompleted ").append(AiCommentaryPlayer.playCompleted).append(", aiCommentaryPlayListener ");
        Reference reference = AiCommentaryPlayer.timeoutCallback;
        Logger26.info("AICommentaryPlayer", StringBuilderUtils.build(builder.append((reference != null ? reference.get() : null) != null)));
        Reference callbackRef = AiCommentaryPlayer.timeoutCallback;
        // Skips when playback already completed or when the reference is absent or holds no
        // callback.
        if (callbackRef != null && callbackRef.get() != null && !AiCommentaryPlayer.playCompleted) {
            PlayCallback2 playCallback2 = AiCommentaryPlayer.timeoutCallback != null ? (PlayCallback2) AiCommentaryPlayer.timeoutCallback.get() : null;
            if (playCallback2 != null) {
                playCallback2.onComplete("play timeout");
            }
            // Set after notifying, so a later timeout run finds it true and does nothing.
            AiCommentaryPlayer.playCompleted = true;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("AICommentaryPlayer@aab7.timeOutRunnable$1");
        try {
            fireTimeout();
        } catch (Throwable e) {
            // Only throwables the filter rejects propagate, and in that case the trace end marker
            // below is not reached.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("AICommentaryPlayer@aab7.timeOutRunnable$1");
    }
}
