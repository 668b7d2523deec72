/*
 * Stateless error handler that opens a trace section, reads the Throwable's message and closes the
 * section. It does nothing else with the error.
 */
package app.ui;

public final class SkylightRefreshErrorConsumer<T> implements Consumer2 {
    public static final SkylightRefreshErrorConsumer INSTANCE = new SkylightRefreshErrorConsumer<>();

    public SkylightRefreshErrorConsumer() {
    }

    @Override
    public final void accept(Object throwable) {
        // Begin and end share one tag, so the section is balanced. A non-Throwable argument makes
        // the cast throw before end runs.
        TraceLogger.begin("BaseSeriesSkyLightVM@3e10.handleRefreshWhenSkylight$4");
        ((Throwable) throwable).getMessage();
        TraceLogger.end("BaseSeriesSkyLightVM@3e10.handleRefreshWhenSkylight$4");
    }
}
