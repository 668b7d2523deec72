/*
 * Keeps listeners in a copy-on-write list, so dispatchAll walks a snapshot and listeners can be
 * added or removed on other threads without a ConcurrentModificationException.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerList2<rawEventSource> {
    public final List<rawEventSource> items = new CopyOnWriteArrayList<rawEventSource>();

    public final void dispatchAll(Consumer2<rawEventSource> valueConsumer) {
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            rawEventSource rawevent = (rawEventSource)iterator.next();
            // Nulls are skipped because items is public and can be filled without going through
            // addListener.
            if (rawevent == null) continue;
            valueConsumer.accept(rawevent);
        }
    }

    public final void addListener(rawEventSource rawevent) {
        if (rawevent == null) {
            return;
        }
        // contains uses equals, so a listener equal to one already held is not stored a second
        // time.
        if (this.items.contains(rawevent)) {
            return;
        }
        this.items.add(rawevent);
    }
}
