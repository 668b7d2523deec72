/*
 * Passes one float value to every non-null consumer it holds, so the whole list can be registered
 * wherever a single float consumer is expected.
 */
package app.ui;

import java.util.Iterator;

public final class FloatListenerList extends ListenerList2<Consumer2<Float>> implements Consumer2<Float> {
    @Override
    public final void accept(Float f) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Consumer2 consumer = (Consumer2) it.next();
            if (consumer != null) {
                consumer.accept(f);
            }
        }
    }
}
