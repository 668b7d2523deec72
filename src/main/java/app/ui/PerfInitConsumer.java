/*
 * Consumer that ignores its argument and reports event 1003, with a null schema and the stored
 * extras, to its tracker, inside a trace section whose begin and end labels match.
 */
package app.ui;

import java.util.Map;

public final class PerfInitConsumer<T> implements Consumer2 {
    public final Map<String, String> extras;
    public final FormPageTracker logger;

    public PerfInitConsumer(FormPageTracker formPageTracker, Map<String, String> map) {
        this.logger = formPageTracker;
        this.extras = map;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("PcsPerfLogger@a0c4.onInit$1");
        this.logger.reportEvent(1003, null, this.extras);
        TraceSection.end("PcsPerfLogger@a0c4.onInit$1");
    }
}
