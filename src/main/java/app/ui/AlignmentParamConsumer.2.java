package app.ui;

import java.util.function.BiConsumer;

public final class AlignmentParamConsumer implements BiConsumer {
    public final EventLogBuilder eventBuilder;

    @Override
    public final void accept(Object key, Object value) {
        // putValue takes the value first, then the key. The keys are cast to String.
        this.eventBuilder.putValue(value, (String) key);
    }

    public AlignmentParamConsumer(EventLogBuilder eventLogBuilder) {
        this.eventBuilder = eventLogBuilder;
    }
}
