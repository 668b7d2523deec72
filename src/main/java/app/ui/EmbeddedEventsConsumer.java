/*
 * Records when the app moves to the background. On a background switch it stores the current time
 * in ActivityStack2.backgroundStartTime, but only if no positive value is already there, so the
 * first time is kept. Foreground switches change nothing.
 */
package app.ui;

public final class EmbeddedEventsConsumer<T> implements Consumer2 {
    public static final EmbeddedEventsConsumer INSTANCE = new EmbeddedEventsConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EmbeddedMonitorKt@917d.attachEmbeddedEvents$6");
        boolean z = ((BackgroundSwitchEvent)obj).foreground;
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (!z && ActivityStack2.backgroundStartTime <= 0) {
            ActivityStack2.backgroundStartTime = jCurrentTimeMillis;
        }
        TraceLogger.end("EmbeddedMonitorKt@917d.attachEmbeddedEvents$6");
    }
}
