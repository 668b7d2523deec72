package app.ui;

import java.util.Iterator;

/**
 * Forwards one float to every registered consumer, skipping null entries.
 */
public final class FloatListenerList extends ListenerList2<ValueConsumer<Float>> implements ValueConsumer<Float> {
    @Override
    public final void accept(Float f) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ValueConsumer consumer = (ValueConsumer) it.next();
            if (consumer != null) {
                consumer.accept(f);
            }
        }
    }
}
