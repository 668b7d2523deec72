/*
 * Consumes foreground and background switch events: going to the background starts the kill
 * monitor, and returning cancels it, all inside one trace section.
 */
package app.ui;

public final class BgKillConsumer<T> implements EventConsumer {
    public static final BgKillConsumer INSTANCE = new BgKillConsumer<>();

    @Override
    public void accept(Object event) {
        TraceSection.begin("MemoryBgKillOpt@f5ab.start$1");
        // The event must be a BackgroundSwitchEvent; any other type makes this cast throw.
        if (((BackgroundSwitchEvent) event).background) {
            MemoryKillMonitor.start();
        } else {
            MemoryKillMonitor.cancelMonitor();
        }
        TraceSection.end("MemoryBgKillOpt@f5ab.start$1");
    }
}
