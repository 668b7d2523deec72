/*
 * Error callback for the all-follow-state observation: a non-null Throwable is logged under the
 * FollowUtil tag, and a null argument is skipped.
 */
package app.ui;

public final class FollowAllStateErrorConsumer<T> implements Consumer2 {
    public static final FollowAllStateErrorConsumer INSTANCE = new FollowAllStateErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FollowUtil@2770.observeAllFollowStateChangeEvent$3");
        Throwable err = (Throwable) obj;
        if (err != null) {
            LiveLogger.e("FollowUtil", "observeAllFollowStateChangeEvent failed:", err);
        }
        TraceLogger.end("FollowUtil@2770.observeAllFollowStateChangeEvent$3");
    }
}
