/*
 * Passes each map entry to the wrapped event builder via putValue, value first and key cast to
 * String.
 */
package app.ui;

import java.util.function.BiConsumer;

public final class StyleParamConsumer implements BiConsumer {
    public final EventLogBuilder tracker;

    @Override
    public final void accept(Object key, Object value) {
        tracker.putValue(value, (String) key);
    }

    public StyleParamConsumer(EventLogBuilder eventLogBuilder) {
        this.tracker = eventLogBuilder;
    }
}
