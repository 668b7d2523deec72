/*
 * Copies each map entry into the wrapped event builder through putValue, passing the value first
 * and the key cast to String.
 */
package app.ui;

import java.util.function.BiConsumer;

public final class ColorParamConsumer implements BiConsumer {
    public final EventLogBuilder tracker;

    @Override
    public final void accept(Object key, Object value) {
        tracker.putValue(value, (String) key);
    }

    public ColorParamConsumer(EventLogBuilder eventLogBuilder) {
        this.tracker = eventLogBuilder;
    }
}
