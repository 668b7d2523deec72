package app.ui;

import java.util.function.BiConsumer;

public final class FontParamConsumer implements BiConsumer {
    public final EventLogBuilder eventBuilder;

    @Override
    public final void accept(Object key, Object value) {
        // putValue takes the value first, then the key name.
        this.eventBuilder.putValue(value, (String) key);
    }

    public FontParamConsumer(EventLogBuilder eventLogBuilder) {
        this.eventBuilder = eventLogBuilder;
    }
}
