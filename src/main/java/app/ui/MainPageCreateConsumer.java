/*
 * Reacts to a BackgroundSwitchEvent between trace markers. When the event is visible and the
 * skylight gate is on, it posts the current skylight event to the main handler; when hidden, it
 * stamps that event with the current time.
 */
package app.ui;

import Y.OneArgRunnable;

public final class MainPageCreateConsumer<T> implements Consumer2 {
    public static final MainPageCreateConsumer instance = new MainPageCreateConsumer();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("MainPageFragment@c096.onCreate$2$1");
        // The argument must be a BackgroundSwitchEvent; any other type fails the cast.
        if (((BackgroundSwitchEvent) o).isVisible) {
            SkylightTracker.instance.getClass();
            if (SkylightGate.isEnabled()) {
                SkylightEvent skylightEvent = SkylightTracker.currentEvent;
                // Nothing happens while no skylight event has been tracked.
                if (skylightEvent != null) {
                    ViewUtils5.postRunnable(MainHandlerProvider3.getHandler(), new OneArgRunnable(skylightEvent, 161));
                }
            }
        } else {
            SkylightTracker.instance.getClass();
            if (SkylightGate.isEnabled()) {
                SkylightEvent skylightEvent = SkylightTracker.currentEvent;
                if (skylightEvent != null) {
                    skylightEvent.timestamp = System.currentTimeMillis();
                }
            }
        }
        TraceLogger.end("MainPageFragment@c096.onCreate$2$1");
    }
}
