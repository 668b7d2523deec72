package app.ui;

import java.util.function.BiConsumer;

public final class AlignmentParamConsumer implements BiConsumer {
    public final EventLogBuilder tracker;

    @Override
    public final void accept(Object obj, Object obj2) {
        // Map entries come as (key, value); putValue wants the value, then the String key.
        tracker.putValue(obj2, (String) obj);
    }

    public AlignmentParamConsumer(EventLogBuilder eventLogBuilder) {
        this.tracker = eventLogBuilder;
    }
}
