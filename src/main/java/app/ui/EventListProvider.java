/*
 * Zero-argument Kotlin function that gathers the event lists of every finished preload entry into
 * a fresh list on each call. Entries whose eventList is null contribute nothing. Because the
 * returned list is new, changing it leaves the entries' own lists unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEntry;
import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEventData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventListProvider extends Lambda implements Function0 {
    public EventListProvider() {
        super(0);
    }

    @Override
    public List<ECPreloadEventData> invoke() {
        List<ECPreloadEventData> eventList = new ArrayList<>();
        Iterator<ECPreloadEntry> iterator = ((ArrayList<ECPreloadEntry>) PreloadEntryRegistry.finishedEntries.getValue()).iterator();
        while (iterator.hasNext()) {
            ECPreloadEntry entry = iterator.next();
            List<ECPreloadEventData> entryEvents = entry.eventList;
            // The order follows the finished-entry list, then each entry's own event order.
            if (entryEvents != null) {
                eventList.addAll(entryEvents);
            }
        }
        return eventList;
    }
}
