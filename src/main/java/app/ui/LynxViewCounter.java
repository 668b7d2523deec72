/*
 * Reports, under the name lynx_view, how many registered containers are still reachable.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Pair;

public final class LynxViewCounter implements LynxViewStats {
    @Override
    public final String getName() {
        return "lynx_view";
    }

    @Override
    public final Map<String, Object> getViewCounts() {
        int count;
        try {
            Map map = ContainerRegistry2.getContainerMap();
            count = 0;
            if (!map.isEmpty()) {
                for (Object obj : map.entrySet()) {
                    // Only entries whose weak referent is still present are counted; cleared ones
                    // are skipped.
                    if (((WeakReference) ((Map.Entry) obj).getValue()).get() != null) {
                        count++;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while reading the map yields -1, which a reader can tell apart from zero
            // live views.
            count = -1;
        }
        return MapFactory.mapOf(new Pair<>("lynx_view_count", Integer.valueOf(count)));
    }
}
