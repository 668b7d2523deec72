/*
 * Records the try-play timestamp for a player session, clearing any earlier timestamps while
 * holding the instance lock.
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayerTimestampTracker {
    public static final PlayerTimestampTracker INSTANCE = new PlayerTimestampTracker();
    public final Map<String, Long> timestamps = new LinkedHashMap();

    public final void resetAndMarkTryPlay(String id) {
        // The clock is read before taking the lock, so the stored time reflects the call itself
        // rather than any lock wait.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        synchronized (this) {
            // A null or empty id changes nothing: no clear and no new entry.
            if (!TextUtils.isEmpty(id)) {
                this.timestamps.clear();
                Map<String, Long> map = this.timestamps;
                if (map != null) {
                    map.put("player_try_play", Long.valueOf(elapsedRealtime));
                }
                return;
            }
        }
    }
}
