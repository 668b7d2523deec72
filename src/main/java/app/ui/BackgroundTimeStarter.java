/*
 * Consumer of background switch events that adds up BackgroundTimeCounter.totalBackgroundMillis;
 * BackgroundTimeCounter.start zeroes both counters before registering it.
 */
package app.ui;

public final class BackgroundTimeStarter<T> implements Consumer2 {
    public static final BackgroundTimeStarter INSTANCE = new BackgroundTimeStarter<>();

    @Override
    public final void accept(Object event) {
        TraceLogger.begin("BackgroundTimeCounter@143e.start$1");
        if (((BackgroundSwitchEvent) event).isBackground) {
            BackgroundTimeCounter.backgroundStart = System.currentTimeMillis();
        } else if (BackgroundTimeCounter.backgroundStart > 0) {
            BackgroundTimeCounter.totalBackgroundMillis += System.currentTimeMillis() - BackgroundTimeCounter.backgroundStart;
            BackgroundTimeCounter.backgroundStart = 0;
        }
        TraceLogger.end("BackgroundTimeCounter@143e.start$1");
    }
}
