/*
 * Packs four deferred video tasks into one Runnable type, chosen by kind. Kind 0 posts a new
 * kind-1 task with the same arguments through VideoPreloadManagerAsync.runOnHandler. Kinds 1 and 2
 * each call the preload manager's copyCacheWithTimeout directly and differ only in their
 * TraceLogger label. Kind 3 passes its fields to a static SimDtReportService reporting helper.
 * Kind 3 reinterprets the six generic fields, so objects passed in must match the casts of the
 * chosen kind; other kinds do nothing.
 */
package Y;

import X.CopyCallback2;
import X.ErrorCallbackImpl;
import X.PlaybackState;
import X.TraceLogger;

import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;
import com.ss.android.ugc.aweme.simreporterdt.SimDtReportService;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

public class PreloadTaskRunnable implements Runnable {
    public final int kind;
    public Object manager = (Object) null;
    public Object videoUrl = (Object) null;

    /**
     * Holds a CopyCallback2 for the copy kinds and a PlaybackState for kind 3; manager and
     * videoUrl likewise hold a preload manager and a SimVideoUrlModel, or a SimDtReportService and
     * a VideoInfo.
     */
    public Object callback = (Object) null;
    public String videoId = (String) null;
    public long timeoutMs = 0;
    public boolean preferCache = false;

    /**
     * Constructor whose callback is an ErrorCallbackImpl, with preferCache fixed to false; the
     * copy handlers cast callback to CopyCallback2, so the value passed must also be of that type
     * for kinds 0 to 2.
     */
    public PreloadTaskRunnable(VideoPreloadManagerAsync manager, SimVideoUrlModel videoUrl, String videoId, long lDebounceMs, ErrorCallbackImpl msimReport, int kind) {
        this.kind = kind;

        this.manager = manager;
        this.videoUrl = videoUrl;
        this.videoId = videoId;
        this.preferCache = false;
        this.timeoutMs = lDebounceMs;
        this.callback = msimReport;
    }  

    /**
     * Untyped constructor; kind 0 re-posts through it, and kind 3 needs it because its field types
     * fit only Object parameters.
     */
    public PreloadTaskRunnable(Object manager, Object videoUrl, Object callback, long lDebounceMs, String videoId, boolean preferCache, int kind) {
        this.kind = kind;

        this.manager = manager;
        this.videoUrl = videoUrl;
        this.callback = callback;
        this.timeoutMs = lDebounceMs;
        this.videoId = videoId;
        this.preferCache = preferCache;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PreloadTaskRunnable.postCopyCache(this);
                return;
            case 1:
                PreloadTaskRunnable.copyCacheReal(this);
                return;
            case 2:
                PreloadTaskRunnable.copyCacheInner(this);
                return;
            case 3:
                PreloadTaskRunnable.reportBlock(this);
                return;
        default:
            return;
        }
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    public static final void postCopyCache(PreloadTaskRunnable preloadTaskRunnable) {

        VideoPreloadManagerAsync vpm = (VideoPreloadManagerAsync) preloadTaskRunnable.manager; 
        SimVideoUrlModel video = (SimVideoUrlModel) preloadTaskRunnable.videoUrl;
        String sVideoId = preloadTaskRunnable.videoId;
        boolean inSequence = preloadTaskRunnable.preferCache;
        long lDebounceMs = preloadTaskRunnable.timeoutMs;
        CopyCallback2 callback = (CopyCallback2) preloadTaskRunnable.callback; 
        
        // getClass() only forces a NullPointerException for a null manager before tracing begins.
        vpm.getClass();
        
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.copyCache$4L");
        {
            // Kind 1 is chosen so that the posted task copies instead of posting again; the trace
            // section ends once the task is handed off.
            vpm.runOnHandler(new PreloadTaskRunnable(vpm, video, callback, lDebounceMs, sVideoId, inSequence, 1)); 
        }
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.copyCache$4L"); 
    }

    public static final void copyCacheReal(PreloadTaskRunnable preloadTaskRunnable) {

        VideoPreloadManagerAsync vpm = (VideoPreloadManagerAsync) preloadTaskRunnable.manager;
        SimVideoUrlModel video = (SimVideoUrlModel) preloadTaskRunnable.videoUrl;
        String sVideoId = preloadTaskRunnable.videoId;
        boolean inSequence = preloadTaskRunnable.preferCache;
        long lDebounceMs = preloadTaskRunnable.timeoutMs;
        CopyCallback2 callback = (CopyCallback2) preloadTaskRunnable.callback;
        
        vpm.getClass();
        
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.copyCache$4L$1L");
        {
            // preferCache is passed as the third argument and timeoutMs as the fourth, both
            // unchanged.
            vpm.getPreloadManager().copyCacheWithTimeout(video, sVideoId, inSequence, lDebounceMs, callback);
        }
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.copyCache$4L$1L");
        
    }

    public static final void copyCacheInner(PreloadTaskRunnable preloadTaskRunnable) {
        
        VideoPreloadManagerAsync vpm = (VideoPreloadManagerAsync) preloadTaskRunnable.manager;
        SimVideoUrlModel video = (SimVideoUrlModel) preloadTaskRunnable.videoUrl;
        String sVideoId = preloadTaskRunnable.videoId;
        boolean inSequence = preloadTaskRunnable.preferCache;
        long lDebounceMs = preloadTaskRunnable.timeoutMs;
        CopyCallback2 callback = (CopyCallback2) preloadTaskRunnable.callback;

        vpm.getClass();
        
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.copyCache$3L");
        {
            // Same call as kind 1, reached by running kind 2 directly rather than through kind 0's
            // re-post.
            vpm.getPreloadManager().copyCacheWithTimeout(video, sVideoId, inSequence, lDebounceMs, callback);
        }
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.copyCache$3L");
    }

    public static final void reportBlock(PreloadTaskRunnable reportTaskRunnable) {
        SimDtReportService simDtReport = (SimDtReportService) reportTaskRunnable.manager;
        VideoInfo video = (VideoInfo) reportTaskRunnable.videoUrl;
        PlaybackState playState = (PlaybackState) reportTaskRunnable.callback;
        long videoPosition = reportTaskRunnable.timeoutMs;
        String blockCause = reportTaskRunnable.videoId;
        boolean blockTime = reportTaskRunnable.preferCache;
        
        // The casts above give this kind's field meanings: timeoutMs is the video position,
        // videoId is the block cause and preferCache is the blockTime flag, all passed in that
        // order.
        SimDtReportService._lambda$semisugar$reportBlock$lambda$8$lambda$7$0(simDtReport, video, playState, videoPosition, blockCause, blockTime);
    }

}
