/*
 * Global holder for count-up tasks keyed by a long id. Its data channel and dispatcher are shared
 * statically with CountUpDispatcher. Only bulk clearing is offered here.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CountUpManager {
    public static DataChannel dataChannel;
    public static final ConcurrentHashMap<Long, CountTask> countUpMap = new ConcurrentHashMap<Long, CountTask>();
    public static final CountUpDispatcher dispatcher = new CountUpDispatcher();

    /**
     * Empties all count-ups without running their timeout actions. It then unregisters the
     * dispatcher under a name built from source; for example, source X gives removeCountUp_X.
     */
    public static void clearCountUp(String source) {
        Logger26.info("CompetitionCountUpManager",
                "clearCountUp" + ", source = " + source);
        try {
            Logger26.info("CompetitionCountUpManager",
                    "forceClearCountTimeMap" + ", source=" + source +
                    ", countTimeMap size = " + countUpMap.size() + '}');
            Iterator<Map.Entry<Long, CountTask>> countUpMapDotEntryDotIterator = CountUpManager.countUpMap.entrySet().iterator();
            while (countUpMapDotEntryDotIterator.hasNext()) {
                countUpMapDotEntryDotIterator.next();
                countUpMapDotEntryDotIterator.remove();
            }
        } catch (Exception exception) {
            Logger26.warn("CompetitionCountUpManager",
                    "forceClearCountTimeMap" + ", source=" + source +
                    ", e = " + exception);
        } finally {
            // The final clear leaves the map empty even if the iterator loop failed partway.
            countUpMap.clear();
        }
        AnalyticsHelper.instance.unregisterTimer(
                "removeCountUp" + "_" + source,
                CountUpManager.dispatcher);
    }
}
