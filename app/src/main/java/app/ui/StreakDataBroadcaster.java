/*
 * Fans out streak updates: the shared instance passes each onStreakUpdated call, with the same
 * arguments, to every listener in the static list.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StreakDataBroadcaster implements StreakUpdateListener {
    public static final StreakDataBroadcaster instance = new StreakDataBroadcaster();
    public static final CopyOnWriteArrayList<StreakUpdateListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public final void onStreakUpdated(StreakData streakData, String str) {
        // The copy-on-write iterator walks a snapshot, so changes made to the list during dispatch
        // don't affect this pass.
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((StreakUpdateListener) it.next()).onStreakUpdated(streakData, str);
        }
    }
}
