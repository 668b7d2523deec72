/*
 * Sends a keyed payload to the cell's EventCenter through postToMainThread and passes the cell
 * itself as the sender. A null EventCenter raises IllegalStateException instead.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.base.EventCenter;

public final class EventPoster3 {
    public static final <T extends CellLifecycle & EventCenterProvider> void postEvent(T t, String str, Object obj) {
        EventCenter eventCenter = t.getEventCenter();
        if (eventCenter == null) {
            throw new IllegalStateException("EventCenter must not null !");
        }
        eventCenter.postToMainThread(t, str, obj);
    }
}
