/*
 * Counts animation plays, sends throttled metric reports through the monitor service, and forwards
 * errors to that service. recordPlay decides when to report. report snapshots the shared metrics,
 * adds the play count and hands both to the player through a metrics callback. The player is held
 * weakly through playerRef, which must be set for any report to go out.
 */
package app.ui;

import com.zenlafen.animax.service.IAnimaXMonitorService;
import com.zenlafen.animax.util.AnimaXMetricsCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlaybackReporter extends AnimationListenerAdapter {
    public final ProviderContext provider;
    public WeakReference<PlayerHandle2> playerRef;
    public boolean hasReported;
    public int playCount;
    public int flaggedPlayCount;
    /**
     * Copied into a HashMap on each report, and the callback receives the copy.
     */
    public final Map<String, Object> metrics = new ConcurrentHashMap();
    public final long startTime;
    public long lastReportTime;

    public PlaybackReporter(ProviderContext provider) {
        this.provider = provider;
        this.startTime = System.currentTimeMillis();
        this.lastReportTime = this.startTime;
    }

    @Override // app.ui.AnimationListenerAdapter
    public final void onError(AnimationEventData animationEvent) {
        IAnimaXMonitorService iAnimaXMonitorService = this.provider.getService(IAnimaXMonitorService.class);
        if (iAnimaXMonitorService != null) {
            iAnimaXMonitorService.reportError(animationEvent);
        }
    }

    @Override // app.ui.AnimationListenerAdapter
    public final void onPlay(AnimationEvent event) {
        // onPlay never flags a play, so flaggedPlayCount grows only through other callers of
        // recordPlay(true).
        recordPlay(false);
    }

    public final void recordPlay(boolean flagged) {
        int i = this.playCount;
        this.playCount = i + 1;
        if (flagged) {
            this.flaggedPlayCount++;
        }
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Report on the first play, after 5 flagged plays, or once 5 minutes have passed since the last report
        if (this.hasReported && this.flaggedPlayCount < 5) {
            // Example: after a report, with 2 flagged plays, a play 120000 ms later returns here,
            // while one 300000 ms later reports.
            if (jCurrentTimeMillis - this.lastReportTime < 300000L) {
                return;
            }
        }
        report("onPlay");
        // Set even when report returned early for a missing player or service, so throttling still
        // starts and the counters keep growing.
        this.hasReported = true;
        this.lastReportTime = jCurrentTimeMillis;
    }

    public final void report(String str) {
        PlayerHandle2 animationPlayer;
        IAnimaXMonitorService iAnimaXMonitorService = this.provider.getService(IAnimaXMonitorService.class);
        WeakReference<PlayerHandle2> weakReference = this.playerRef;
        if (weakReference == null || (animationPlayer = weakReference.get()) == null || iAnimaXMonitorService == null) {
            return;
        }
        HashMap map = new HashMap(this.metrics);
        int i = this.playCount;
        // Counters reset only when a play was counted, so a report with no plays since the last
        // one sends no play_count.
        if (i > 0) {
            map.put("play_count", Integer.valueOf(i));
            this.playCount = 0;
            this.flaggedPlayCount = 0;
        }
        animationPlayer.setMetricsCallback(new AnimaXMetricsCallback(iAnimaXMonitorService, str, map));
    }
}
