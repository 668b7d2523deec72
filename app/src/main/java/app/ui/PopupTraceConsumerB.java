/*
 * Stateless shared consumer whose accept ignores its event and only opens, then immediately
 * closes, a trace section under its own fixed label.
 */
package app.ui;

public final class PopupTraceConsumerB<T>
implements Consumer2 {
    public static final PopupTraceConsumerB INSTANCE = new PopupTraceConsumerB<>();

    @Override
    public final void accept(Object event) {
        TraceLogger.begin("CreatorLevelAudienceControlPopTask@16c2.showPopup$1$4");
        TraceLogger.end("CreatorLevelAudienceControlPopTask@16c2.showPopup$1$4");
    }
}
