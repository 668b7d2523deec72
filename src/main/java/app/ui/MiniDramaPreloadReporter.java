/*
 * Reports the time elapsed since the AWEME_PRELOAD channel's recorded stage start each time a
 * response passes through this Consumer; the response itself is never read. The pending event is
 * looked up in MiniDramaPreloadMonitor's shared preloadEvents map by the channel's string value. A
 * fresh event stamped with the start stage and the elapsed time is then sent as JSON through the
 * tracker.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.minidrama.common.preload.MiniDramaPreloadMonitor;
import com.ss.android.ugc.aweme.utils.JsonParseUtils;

import java.util.Map;

import org.json.JSONObject;

public final class MiniDramaPreloadReporter<T> implements Consumer {
    public static final MiniDramaPreloadReporter INSTANCE = new MiniDramaPreloadReporter();

    @Override
    public final void accept(Object response) {
        try {
            TraceLogger.begin("MiniDramaVideoApi$Companion@f8f1.fetchMiniDramaVideoList$observable$1");
            Map<String, MiniDramaPreloadMonitor.MiniDramaPreloadEvent> preloadEvents = MiniDramaPreloadMonitor.preloadEvents;
            PreloadChannel preloadChannel = PreloadChannel.AWEME_PRELOAD;
            MiniDramaPreloadMonitor.MiniDramaPreloadEvent miniDramaPreloadEvent = preloadEvents.get(preloadChannel.getValue());
            // Without an entry there is no start time to measure from, so nothing is reported.
            if(miniDramaPreloadEvent != null) {
                MiniDramaPreloadMonitor.MiniDramaPreloadEvent miniDramaPreloadEvent1 = new MiniDramaPreloadMonitor.MiniDramaPreloadEvent();
                miniDramaPreloadEvent1.preloadType = preloadChannel.getValue();
                miniDramaPreloadEvent1.stage = StartState.value;
                // Milliseconds since the stored start: for example, a start of 1000 and a current
                // time of 1450 give 450.
                miniDramaPreloadEvent1.stageDuration = SystemClock.elapsedRealtime() - miniDramaPreloadEvent.stageStartTime;
                PaasEventTrackProxy.tracker.onEventV3("mini_drama_preload_action_event", new JSONObject(JsonParseUtils.toJson(miniDramaPreloadEvent1)));
            }
            TraceLogger.end("MiniDramaVideoApi$Companion@f8f1.fetchMiniDramaVideoList$observable$1");
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement never receives a value.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked so checked exceptions pass through accept.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
