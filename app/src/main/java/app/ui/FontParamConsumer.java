package app.ui;

import java.util.function.BiConsumer;

public final class FontParamConsumer implements BiConsumer {
    public final EventLogBuilder tracker;

    @Override
    public final void accept(Object obj, Object obj2) {
        // Entries arrive as (key, value); putValue takes the value first, then the key, which must
        // be a String.
        tracker.putValue(obj2, (String) obj);
    }

    public FontParamConsumer(EventLogBuilder eventLogBuilder) {
        this.tracker = eventLogBuilder;
    }
}
