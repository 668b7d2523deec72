/*
 * Replaces the global LiveSessionHolder: it releases any current session with that holder's extra,
 * clears the holder's fields and drops the instance, then installs a new holder with a fresh
 * LiveCacheSession for the room and listener and stores the new extra.
 */
package app.ui;

import android.content.Context;

import java.util.LinkedHashMap;

public final class HangoutSessionInitializer {
    public static void resetSession(Context context, int roomId, LiveListener listener, Object extra) {
            LiveSessionHolder currentInstance = LiveSessionHolder.instance;
            if (currentInstance != null) {
                LiveCacheSession curSession = currentInstance.roomInfo;
                if (curSession != null) {
                    // The old extra is passed to release before it is nulled below, so this step
                    // must come first.
                    curSession.release(currentInstance.extra);
                }

                currentInstance.roomInfo = null;
                ((LinkedHashMap<?, ?>) currentInstance.entries).clear();
                currentInstance.extra = null;
                LiveSessionHolder.instance = null;
            }

            LiveSessionHolder newInstance = new LiveSessionHolder();
            LiveSessionHolder.instance = newInstance;

            if (newInstance.roomInfo == null) {
                LiveCacheSession newSession = new LiveCacheSession(context, roomId);
                newInstance.roomInfo = newSession;
                newSession.setListener(listener);
            }

            // The new extra is attached only after the session is created.
            newInstance.extra = extra;
    }
}
