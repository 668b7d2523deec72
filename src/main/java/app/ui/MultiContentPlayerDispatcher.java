/*
 * Holds two LinkedHashMaps of listeners; dispatchProgress logs non-snapshot events and passes
 * every event to each value in stateListeners in insertion order.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MultiContentPlayerDispatcher {
    public final Map progressListeners = new LinkedHashMap();
    public final Map stateListeners = new LinkedHashMap();

    // Routes player events to the listeners registered under a key.

    public final void dispatchProgress(PlayerEvent3 event) {
        String logMsg;
        // PlayStateSnapshot events are forwarded without the debug log line.
        if (!(event instanceof PlayStateSnapshot)) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("onPlayStateChanged progress: ");
            sb.append(event);
            sb.append(' ');
            logMsg = StringBuilderUtils.build(sb);
            CommentLogger.logDebug("MultiContentPlayerManager", logMsg);
        }

        // A listener that changes stateListeners during this loop makes the fail-fast iterator
        // throw ConcurrentModificationException.
        Iterator iterator = ((LinkedHashMap) this.stateListeners).values().iterator();
        while (iterator.hasNext()) {
            Function1 listener = (Function1) iterator.next();
            listener.invoke(event);
        }
    }
}
