/*
 * Reacts to a foreground/background switch event. When the app is in the foreground and IMHostApi
 * reports network access, it copies each non-empty contact set and then empties every live set. In
 * every case it then launches DoUpdateClearCoroutine on IMContactManager2.scope. The coroutine
 * gets the refresh decision, the box holding the copies (empty if none were taken) and a flag
 * saying whether a day has passed since the last refresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public final class ContactManagerInitConsumer<T> implements Consumer2 {
    public static final ContactManagerInitConsumer INSTANCE = new ContactManagerInitConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.init$1");
        boolean z = ((BackgroundSwitchEvent) obj).foreground;
        IMHostApi api = IMHostApiHolder.getImHostApi();
        boolean z2 = false;
        // False when the API is null, the network is unavailable, or the event is a background
        // switch.
        boolean z3 = api != null && api.isNetworkAvailable() && z;
        // One day is 86,400,000 ms. For example, if the last refresh was 25 hours ago, 90,000,000
        // is at least 86,400,000, so the flag is set; at 23 hours it is not. A background switch
        // never sets it.
        if (System.currentTimeMillis() - IMContactManager2.lastRefreshTime >= TimeUnit.DAYS.toMillis(1L) && z) {
            z2 = true;
        }
        // element stays null unless the foreground-with-network branch below fills it.
        ValueBox valueBox = new ValueBox();
        if (z3) {
            ConcurrentHashMap contactMap = IMContactManager2.getContactMap();
            // Keep only the non-empty contact sets
            LinkedHashMap nonEmptyMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) contactMap.entrySet()) {
                if (!((Collection) entry.getValue()).isEmpty()) {
                    nonEmptyMap.put(entry.getKey(), entry.getValue());
                }
            }
            // Snapshot each set before the live ones are cleared
            HashMap snapshot = new LinkedHashMap(MapUtils.mapCapacity(nonEmptyMap.size()));
            for (Map.Entry entry : (Set<Map.Entry>) nonEmptyMap.entrySet()) {
                Object key = entry.getKey();
                CopyOnWriteArraySet value = (CopyOnWriteArraySet) entry.getValue();
                // Copying matters because the live sets are cleared next; storing the same set
                // objects would hand the coroutine empty sets.
                snapshot.put(key, new CopyOnWriteArraySet(value));
            }
            valueBox.element = snapshot;
            // The map is fetched again here, and every set is cleared, including those that were
            // already empty.
            for (Map.Entry entry : (Set<Map.Entry>) IMContactManager2.getContactMap().entrySet()) {
                ((CopyOnWriteArraySet) entry.getValue()).clear();
            }
        }
        // Runs whether or not the snapshot was taken; the coroutine receives both flags to decide
        // what to do.
        CoroutineLauncher6.launch(IMContactManager2.scope, null, null, new DoUpdateClearCoroutine(z3, valueBox, z2, null), 3);
        TraceLogger.end("IMContactManager@fb8a.init$1");
    }
}
