/*
 * Feeds each map entry into the wrapped event builder, calling putValue with the value first and
 * the key cast to String.
 */
package app.ui;

import java.util.function.BiConsumer;

public final class AlignmentParamConsumer implements BiConsumer {
    public final EventLogBuilder tracker;

    @Override
    public final void accept(Object key, Object value) {
        tracker.putValue(value, (String) key);
    }

    public AlignmentParamConsumer(EventLogBuilder eventLogBuilder) {
        this.tracker = eventLogBuilder;
    }
}
