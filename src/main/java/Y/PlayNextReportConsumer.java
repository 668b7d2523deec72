/*
 * Reports how long a mix playlist request took to PlaylistLaunchTracker, once per delivered
 * result. Each consumer holds the request start time. When called, it builds a map of duration_ms,
 * reason and scene and sends it as either a detail request report or a video request report. The
 * kind fixes which of five combinations is used, and the delivered result itself is never read.
 */
package Y;

import common.Consumer2;
import app.ui.MapUtilsKt;
import app.ui.PlaylistLaunchTracker;
import app.ui.TraceLogger;

import java.util.Map;

import kotlin.Pair;

// Mix playlist request reporting consumers
//
// Each lambda reports the time elapsed since startTimeMs together with a
// reason and a scene.

public class PlayNextReportConsumer implements Consumer2 {

    public final int kind;
    /**
     * Read when the callback runs, not when it is created, so changing it before delivery changes
     * the reported duration. It must use the same millisecond clock as System.currentTimeMillis.
     */
    public long startTimeMs;

    public PlayNextReportConsumer(long startTimeMs, int kind) {
        this.kind = kind;
        this.startTimeMs = startTimeMs;
    }

    @Override
    public final void accept(Object result) {
        // Kind 0 reports a failed play_next detail request, 1 a failed play_next video request, 2
        // a successful detail_page video request, 3 a failed detail_page video request, and 4 a
        // failed detail_page detail request. Other kinds report nothing.
        switch (kind) {
            case 0:
                acceptPreloadDetail(this, result);
                break;
            case 1:
                acceptPreloadList(this, result);
                break;
            case 2:
                acceptLoadMore(this, result);
                break;
            case 3:
                acceptRefresh(this, result);
                break;
            case 4:
                acceptMixDetail(this, result);
                break;
            default:
                break;
        }
    }

    public static final void acceptPreloadDetail(PlayNextReportConsumer self, Object runtimeValue) {
        String key = "MixBottomBarVM@eed6.preload$2$preloadResult$detailResp$1";
        TraceLogger.begin(key);

        PlaylistLaunchTracker tracker = PlaylistLaunchTracker.INSTANCE;
        // Example: a start time of 1000 and a clock reading of 1350 give an elapsed 350, sent as
        // the string "350". The value is not clamped, so a start time in the future yields a
        // negative duration.
        long elapsed = System.currentTimeMillis() - self.startTimeMs;
        String durationStr = String.valueOf(elapsed);
        Pair<String, String> durationPair = new Pair<String, String>("duration_ms", durationStr);
        String reason = "failed";
        Pair<String, String> reasonPair = new Pair<String, String>("reason", reason);
        String scene = "play_next";
        Pair<String, String> scenePair = new Pair<String, String>("scene", scene);
        // All three values are strings, so the duration is turned into text before pairing.
        Map params = MapUtilsKt.mapOfPairs(durationPair, reasonPair, scenePair);
        tracker.getClass();
        PlaylistLaunchTracker.reportDetailRequest(params);

        TraceLogger.end(key);
    }

    public static final void acceptPreloadList(PlayNextReportConsumer self, Object runtimeValue) {
        String key = "MixBottomBarVM@eed6.preload$2$preloadResult$listResp$1";
        TraceLogger.begin(key);

        PlaylistLaunchTracker tracker = PlaylistLaunchTracker.INSTANCE;
        long elapsed = System.currentTimeMillis() - self.startTimeMs;
        String durationStr = String.valueOf(elapsed);
        Pair<String, String> durationPair = new Pair<String, String>("duration_ms", durationStr);
        String reason = "failed";
        Pair<String, String> reasonPair = new Pair<String, String>("reason", reason);
        String scene = "play_next";
        Pair<String, String> scenePair = new Pair<String, String>("scene", scene);
        Map params = MapUtilsKt.mapOfPairs(durationPair, reasonPair, scenePair);
        tracker.getClass();
        // Unlike acceptPreloadDetail, this goes to reportVideoRequest, which is the only
        // difference between the two preload handlers.
        PlaylistLaunchTracker.reportVideoRequest(params);

        TraceLogger.end(key);
    }

    public static final void acceptLoadMore(PlayNextReportConsumer self, Object runtimeValue) {
        String key = "MixVideosViewModel@67cc.doLoadMore$2";
        TraceLogger.begin(key);

        PlaylistLaunchTracker tracker = PlaylistLaunchTracker.INSTANCE;
        long elapsed = System.currentTimeMillis() - self.startTimeMs;
        String durationStr = String.valueOf(elapsed);
        Pair<String, String> durationPair = new Pair<String, String>("duration_ms", durationStr);
        // The only handler that reports success; every other kind reports failed.
        String reason = "success";
        Pair<String, String> reasonPair = new Pair<String, String>("reason", reason);
        String scene = "detail_page";
        Pair<String, String> scenePair = new Pair<String, String>("scene", scene);
        Map params = MapUtilsKt.mapOfPairs(durationPair, reasonPair, scenePair);
        tracker.getClass();
        PlaylistLaunchTracker.reportVideoRequest(params);

        TraceLogger.end(key);
    }

    public static final void acceptRefresh(PlayNextReportConsumer self, Object runtimeValue) {
        String key = "MixVideosViewModel@67cc.doRefresh$3";
        TraceLogger.begin(key);

        PlaylistLaunchTracker tracker = PlaylistLaunchTracker.INSTANCE;
        long elapsed = System.currentTimeMillis() - self.startTimeMs;
        String durationStr = String.valueOf(elapsed);
        Pair<String, String> durationPair = new Pair<String, String>("duration_ms", durationStr);
        String reason = "failed";
        Pair<String, String> reasonPair = new Pair<String, String>("reason", reason);
        // Same scene and reason as acceptMixDetail; the two differ only in which report method
        // receives the map.
        String scene = "detail_page";
        Pair<String, String> scenePair = new Pair<String, String>("scene", scene);
        Map params = MapUtilsKt.mapOfPairs(durationPair, reasonPair, scenePair);
        tracker.getClass();
        PlaylistLaunchTracker.reportVideoRequest(params);

        TraceLogger.end(key);
    }

    public static final void acceptMixDetail(PlayNextReportConsumer self, Object runtimeValue) {
        String key = "MixVideosViewModel@67cc.requestMixDetail$3";
        TraceLogger.begin(key);

        PlaylistLaunchTracker tracker = PlaylistLaunchTracker.INSTANCE;
        long elapsed = System.currentTimeMillis() - self.startTimeMs;
        String durationStr = String.valueOf(elapsed);
        Pair<String, String> durationPair = new Pair<String, String>("duration_ms", durationStr);
        String reason = "failed";
        Pair<String, String> reasonPair = new Pair<String, String>("reason", reason);
        String scene = "detail_page";
        Pair<String, String> scenePair = new Pair<String, String>("scene", scene);
        Map params = MapUtilsKt.mapOfPairs(durationPair, reasonPair, scenePair);
        tracker.getClass();
        // Reported as a detail request, matching acceptPreloadDetail but under the detail_page
        // scene.
        PlaylistLaunchTracker.reportDetailRequest(params);

        TraceLogger.end(key);
    }
}
