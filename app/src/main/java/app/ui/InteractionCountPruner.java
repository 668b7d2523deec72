/*
 * Loading this class removes stale cached counts from two Keva repositories, one for likes and one
 * for comments. Each pass first gathers the expired keys and only erases them after the scan ends.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class InteractionCountPruner {
    public static final int initialValue;

    // Erases cached counts that are at least ten minutes old.
    public static void pruneExpired(Keva keva) {
        ArrayList<String> expiredKeys = new ArrayList<>();
        Map<String, ?> all = keva.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Values other than CountData are never erased, however old they are.
            if (value instanceof CountData) {
                // A timestamp later than the current time gives a negative age, so that entry is
                // kept.
                if (System.currentTimeMillis() - ((CountData) value).getTimeStamp() >= 600000L) {
                    expiredKeys.add(key);
                }
            }
        }
        Iterator<String> it = expiredKeys.iterator();
        while (it.hasNext()) {
            keva.erase(it.next());
        }
    }

    static {
        initialValue = 0;
        // The pruning runs once, when the class is first initialized.
        pruneExpired(Keva.getRepo("interaction_like_count"));
        pruneExpired(Keva.getRepo("interaction_comment_count"));
    }
}
