package app.ui;

import java.util.function.BiConsumer;

/**
 * Writes each map entry into the held event builder with putValue, value first and key cast to
 * String second.
 */
public final class FontParamConsumer implements BiConsumer {
    public final EventLogBuilder tracker;

    @Override
    public final void accept(Object key, Object value) {
        tracker.putValue(value, (String) key);
    }

    public FontParamConsumer(EventLogBuilder eventLogBuilder) {
        this.tracker = eventLogBuilder;
    }
}
