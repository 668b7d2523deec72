/*
 * Keeps a per-key list of anchor records, where the key joins the tag and the target id with a
 * hyphen. Each registered record gets a state that compares its library size with that of the
 * previous record under the same key.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry28 {
    public final ConcurrentHashMap<String, CopyOnWriteArrayList<AnchorRecord>> listenersByKey = new ConcurrentHashMap<>();

    public final void register(String targetId, String tag, AnchorRecord record) {
        int delta;
        // For example, tag "a" and target "7" give the key "a-7".
        String key = StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(tag).append('-').append(targetId));
        if (this.listenersByKey.containsKey(key)) {
            CopyOnWriteArrayList<AnchorRecord> listeners = this.listenersByKey.get(key);
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<>();
            }
            AnchorRecord latest = ListUtils10.lastOrNull(listeners);
            List<String> latestLibrary;
            // A missing previous record or a null library counts as 0 items. For example, a
            // previous size of 2 and a current size of 5 give state 3, and 5 followed by 2 gives
            // state 2.
            int prevCount = (latest == null || (latestLibrary = latest.library) == null) ? 0 : latestLibrary.size();
            List<String> currentLibrary = record.library;
            int currentCount = currentLibrary == null ? 0 : currentLibrary.size();
            // 1: same size as the previous record, 3: grown, 2: shrunk
            if (prevCount == currentCount) {
                delta = 1;
            } else {
                delta = prevCount < currentCount ? 3 : 2;
            }
            record.state = delta;
            listeners.add(record);
            return;
        }
        CopyOnWriteArrayList<AnchorRecord> listeners2 = new CopyOnWriteArrayList<>();
        // The first record under a key always gets state 1, the same state as an unchanged size.
        record.state = 1;
        listeners2.add(record);
        this.listenersByKey.put(key, listeners2);
    }
}
