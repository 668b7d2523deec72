package app.ui;

import java.util.function.BiConsumer;

public final class StyleParamConsumer implements BiConsumer {
    public final EventLogBuilder tracker;

    @Override
    public final void accept(Object obj, Object obj2) {
        // Swaps the entry order for putValue: value first, then the key cast to String.
        tracker.putValue(obj2, (String) obj);
    }

    public StyleParamConsumer(EventLogBuilder eventLogBuilder) {
        this.tracker = eventLogBuilder;
    }
}
