package app.ui;

import java.util.function.BiConsumer;

public final class ColorParamConsumer implements BiConsumer {
    public final EventLogBuilder tracker;

    @Override
    public final void accept(Object obj, Object obj2) {
        // forEach passes key then value; putValue takes them reversed, and the key must be a
        // String.
        tracker.putValue(obj2, (String) obj);
    }

    public ColorParamConsumer(EventLogBuilder eventLogBuilder) {
        this.tracker = eventLogBuilder;
    }
}
