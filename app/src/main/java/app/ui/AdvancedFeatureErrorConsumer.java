/*
 * Logs the message of each error it receives under the "advanced features" tag, wrapped in trace
 * begin and end markers; one shared instance serves all subscribers.
 */
package app.ui;

public final class AdvancedFeatureErrorConsumer<T> implements Consumer2 {
    public static final AdvancedFeatureErrorConsumer INSTANCE = new AdvancedFeatureErrorConsumer<>();

    public AdvancedFeatureErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ProfileHeaderAdvancedFeatureBaseComponent@c75a.initBehaviorSubject$2");
        String message = ((Throwable) obj).getMessage();
        // A throwable with no message is logged as an empty string rather than null.
        Logger.log("advanced features", message == null ? "" : message);
        TraceLogger.end("ProfileHeaderAdvancedFeatureBaseComponent@c75a.initBehaviorSubject$2");
    }
}
