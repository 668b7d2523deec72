/*
 * Logs a failed follow action, passed in as a Throwable, under the SubviewViewHolder tag, with
 * trace begin and end markers around the call.
 */
package app.ui;

public final class FollowErrorHandler6<T> implements Consumer2 {
    public static final FollowErrorHandler6 INSTANCE = new FollowErrorHandler6<>();

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("BaseSubviewViewHolder@84e1.actionButtonClick$7");
        Logger26.error("SubviewViewHolder", "onBindView: follow failed", (Throwable) it);
        TraceLogger.end("BaseSubviewViewHolder@84e1.actionButtonClick$7");
    }
}
