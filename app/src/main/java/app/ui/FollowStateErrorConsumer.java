/*
 * Error callback for the single follow-state observation: logs a non-null Throwable under
 * FollowUtil and skips a null one, keeping the trace pair.
 */
package app.ui;

public final class FollowStateErrorConsumer<T> implements Consumer2 {
    public static final FollowStateErrorConsumer INSTANCE = new FollowStateErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FollowUtil@2770.observeFollowStateChangeEvent$4");
        Throwable err = (Throwable) obj;
        if (err != null) {
            LiveLogger.e("FollowUtil", "observeFollowStateChangeEvent failed:", err);
        }
        TraceLogger.end("FollowUtil@2770.observeFollowStateChangeEvent$4");
    }
}
