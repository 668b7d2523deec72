/*
 * Stateless consumer of app-state events that sets DoubleTapInboxGuideManager.appWentBackground to
 * true when an event reports going to the background. It never resets the flag.
 */
package app.ui;

public final class DoubleTapGuideAppStateConsumer<T> implements Consumer2 {

    public static final DoubleTapGuideAppStateConsumer INSTANCE = new DoubleTapGuideAppStateConsumer<>();

    @Override
    public final void accept(Object event) {
        TraceSection.begin("DoubleTapInboxGuideManager@620f.subscribeAppState$1");
        // Every event must be a BackgroundSwitchEvent; any other type throws ClassCastException
        // here.
        if (((BackgroundSwitchEvent) event).isBackground) {
            DoubleTapInboxGuideManager.appWentBackground = true;
        }
        TraceSection.end("DoubleTapInboxGuideManager@620f.subscribeAppState$1");
    }
}
