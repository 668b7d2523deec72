/*
 * Wraps video-cache copy requests for VideoPreloadManagerAsync as Runnables, with each run inside
 * a TraceLogger section. Kinds 0 and 1 call the preload manager's copyCacheWithFlags directly on
 * the calling thread. Kind 2 does no copy itself: it hands a new kind-0 task carrying the same
 * arguments to the manager's runOnHandler, so the copy runs wherever that handler dispatches.
 * Unknown kinds are ignored.
 */
package Y;

import X.CopyCallback2;
import X.TraceLogger;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

public class CopyCacheRunnable implements Runnable {
    public final int kind;
    public Object manager = (Object) null;
    public Object videoUrl = (Object) null;
    public String videoId = (String) null;
    public boolean preferCache = false;
    public boolean fromCache = false;
    public Object callback = (Object) null;

    /**
     * Full constructor; isPreload is stored in preferCache and later passed as the third argument
     * of copyCacheWithFlags.
     */
    public CopyCacheRunnable(VideoPreloadManagerAsync videoPreloadManagerAsync, SimVideoUrlModel simVideoUrlModel, String videoId, boolean isPreload, boolean fromCache, CopyCallback2 callback, int kind) {
        this.kind = kind;
        this.manager = videoPreloadManagerAsync;
        this.videoUrl = simVideoUrlModel;
        this.videoId = videoId;
        this.preferCache = isPreload;
        this.fromCache = fromCache;
        this.callback = callback;
    }

    /**
     * Same as the other constructor, with fromCache forced to false.
     */
    public CopyCacheRunnable(VideoPreloadManagerAsync manager, SimVideoUrlModel videoUrl, String videoId, boolean preferCache, CopyCallback2 callback, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.videoUrl = videoUrl;
        this.videoId = videoId;
        this.preferCache = preferCache;
        this.fromCache = false;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CopyCacheRunnable.copyCache2L1L(this);
                return;
            case 1:
                CopyCacheRunnable.copyCache1L(this);
                return;
            case 2:
                CopyCacheRunnable.copyCache2L(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // E.g. a kind-2 task prints as "2_" followed by the default Object string.
        return kind + "_" + super.toString();
    }

    public static final void copyCache2L1L(CopyCacheRunnable runnable) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) runnable.manager;
        SimVideoUrlModel simVideoUrlModel = (SimVideoUrlModel) runnable.videoUrl; // SimVideoUrlModel
        String videoId = runnable.videoId;
        boolean isPreload = runnable.preferCache;
        boolean fromCache = runnable.fromCache;
        CopyCallback2 callback = (CopyCallback2) runnable.callback;

        // getClass() here only makes a null manager fail with NullPointerException before the
        // trace section opens.
        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.copyCache$2L$1L");
        {
            // The five stored values are passed unchanged to copyCacheWithFlags.
            videoPreloadManagerAsync.getPreloadManager().copyCacheWithFlags(simVideoUrlModel, videoId, isPreload, fromCache, callback);
        }
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.copyCache$2L$1L");
    }

    public static final void copyCache1L(CopyCacheRunnable runnable) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) runnable.manager;
        SimVideoUrlModel simVideoUrlModel = (SimVideoUrlModel) runnable.videoUrl;
        String videoId = runnable.videoId;
        boolean isPreload = runnable.preferCache;
        boolean fromCache = runnable.fromCache;
        CopyCallback2 callback = (CopyCallback2) runnable.callback;

        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.copyCache$1L");
        {
            // Identical call to kind 0; only the TraceLogger label differs, so traces show whether
            // the copy came through kind 2's re-post (label 2L$1L) or was run directly (1L).
            videoPreloadManagerAsync.getPreloadManager().copyCacheWithFlags(simVideoUrlModel, videoId, isPreload, fromCache, callback);
        }
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.copyCache$1L");
    }

    public static final void copyCache2L(CopyCacheRunnable runnable) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) runnable.manager;
        SimVideoUrlModel simVideoUrlModel = (SimVideoUrlModel) runnable.videoUrl; // SimVideoUrlModel
        String videoId = runnable.videoId;
        boolean isPreload = runnable.preferCache;
        boolean fromCache = runnable.fromCache;
        CopyCallback2 callback = (CopyCallback2) runnable.callback;

        videoPreloadManagerAsync.getClass();
        TraceLogger.begin("VideoPreloadManagerAsync@f0ac.copyCache$2L");
        {
            // Kind 0 is used so that the re-posted task performs the copy; passing 2 would make
            // the task re-post itself on each run without ever copying.
            videoPreloadManagerAsync.runOnHandler(new CopyCacheRunnable(videoPreloadManagerAsync, simVideoUrlModel, videoId, isPreload, fromCache, callback, 0));
        }
        // end is reached as soon as the task is posted, so this trace section covers only the
        // hand-off, not the copy.
        TraceLogger.end("VideoPreloadManagerAsync@f0ac.copyCache$2L");
    }
}
