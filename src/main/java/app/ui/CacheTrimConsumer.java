/*
 * Reacts to background-switch events for one ContactsLruCache. While the soft-reference map is
 * larger than the cache's maxSize, it removes entries whose referents have already been cleared.
 */
package app.ui;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.Map;

public final class CacheTrimConsumer<T> implements Consumer {
    public final ContactsLruCache<Object, Object> cache;

    public CacheTrimConsumer(ContactsLruCache<Object, Object> cache) {
        this.cache = cache;
    }

    // On going to background, drops cleared soft references until the map is back within its size limit.
    @Override
    public final void accept(Object value) {
        TraceSection.begin("ContactsLruCache@5368.<init>$1");
        // An event of any other type fails this cast with ClassCastException.
        BackgroundSwitchEvent event = (BackgroundSwitchEvent) value;
        if (event.isBackground && this.cache.getSoftRefMap().size() > this.cache.maxSize) {
            Iterator iterator = this.cache.getSoftRefMap().entrySet().iterator();
            // Size is checked again after each step and live references are kept. Example: with
            // maxSize 1000, 1003 entries and five cleared, three are removed; with none cleared,
            // nothing is removed.
            while (iterator.hasNext() && this.cache.getSoftRefMap().size() > this.cache.maxSize) {
                Map.Entry entry = (Map.Entry) iterator.next();
                SoftReference reference = (SoftReference) entry.getValue();
                if (reference.get() == null) {
                    iterator.remove();
                }
            }
        }
        TraceSection.end("ContactsLruCache@5368.<init>$1");
    }
}
