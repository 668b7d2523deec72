/*
 * Packs the arguments of an asynchronous video preload call into one Runnable, and the final kind
 * argument, stored in $t, decides what run does with them. Kind 0 preloads at once on the current
 * thread. Kind 1 first checks the URL model and, only if the check passes, posts a copy of itself
 * with kind 2 through runOnHandler, so the preload runs later on whatever thread that handler
 * serves. Kinds 0 and 2 make the same three calls on the manager's preload manager, always in this
 * order: the main video, then the first list, then the second list. Each branch is wrapped in a
 * TraceLogger begin and end pair with a matching tag.
 */
package Y;

import X.PreloadCallback14;
import X.PreloadConfig6;
import X.TraceLogger;
import X.UrlValidator;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

public class ARunnableS0S0603000_23 implements Runnable {
    /**
     * Selects the branch in run and is also the prefix in toString; any value other than 0, 1 or 2
     * makes run return without doing anything.
     */
    public final int $t;
    public Object l0;
    public Object l1;
    public int i6;
    public Object l2;
    public Object l3;
    public Object l4;
    public int i7;
    public Object l5;
    public int i8;

    /**
     * The Object parameters are only cast inside run. A wrongly typed manager, model, config,
     * callback or list therefore fails with a ClassCastException when the task executes, not when
     * it is built.
     */
    public ARunnableS0S0603000_23(Object manager, Object urlModel, int preloadSize, Object config, Object callback, Object firstList, int firstCount, Object secondList, int secondCount, int kind) {
        this.$t = kind;
        this.l0 = manager;
        this.l1 = urlModel;
        this.i6 = preloadSize;
        this.l2 = config;
        this.l3 = callback;
        this.l4 = firstList;
        this.i7 = firstCount;
        this.l5 = secondList;
        this.i8 = secondCount;
    }

    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) this.l0;
                videoPreloadManagerAsync.getClass();
                TraceLogger.begin("VideoPreloadManagerAsync@f0ac.preload$1L");
                // Math.max clamps a negative preload size to zero, so -5 becomes 0 while 300
                // passes through unchanged.
                videoPreloadManagerAsync.getPreloadManager().preloadVideo((SimVideoUrlModel) this.l1, Math.max(this.i6, 0), (PreloadConfig6) this.l2, (PreloadCallback14) this.l3);
                videoPreloadManagerAsync.getPreloadManager().preloadFirstGroup(this.i7, (List) this.l4);
                videoPreloadManagerAsync.getPreloadManager().preloadSecondGroup(this.i8, (List) this.l5);
                TraceLogger.end("VideoPreloadManagerAsync@f0ac.preload$1L");
                return;
            case 1:
                VideoPreloadManagerAsync videoPreloadManagerAsync2 = (VideoPreloadManagerAsync) this.l0;
                videoPreloadManagerAsync2.getClass();
                TraceLogger.begin("VideoPreloadManagerAsync@f0ac.preload$2L");
                SimVideoUrlModel simVideoUrlModel = (SimVideoUrlModel) this.l1;
                // An invalid model closes the trace and returns before anything is posted, so
                // neither the video nor either list is preloaded.
                if (!UrlValidator.isValid(simVideoUrlModel)) {
                    TraceLogger.end("VideoPreloadManagerAsync@f0ac.preload$2L");
                    return;
                }
                // Every field is copied into a new kind-2 instance, so the handler thread repeats
                // the kind-0 work with exactly the same values.
                videoPreloadManagerAsync2.runOnHandler(new ARunnableS0S0603000_23(videoPreloadManagerAsync2, simVideoUrlModel, this.i6, (PreloadConfig6) this.l2, (PreloadCallback14) this.l3, (List) this.l4, this.i7, (List) this.l5, this.i8, 2));
                TraceLogger.end("VideoPreloadManagerAsync@f0ac.preload$2L");
                return;
            case 2:
                VideoPreloadManagerAsync videoPreloadManagerAsync3 = (VideoPreloadManagerAsync) this.l0;
                videoPreloadManagerAsync3.getClass();
                TraceLogger.begin("VideoPreloadManagerAsync@f0ac.preload$2L$1L");
                videoPreloadManagerAsync3.getPreloadManager().preloadVideo((SimVideoUrlModel) this.l1, Math.max(this.i6, 0), (PreloadConfig6) this.l2, (PreloadCallback14) this.l3);
                videoPreloadManagerAsync3.getPreloadManager().preloadFirstGroup(this.i7, (List) this.l4);
                videoPreloadManagerAsync3.getPreloadManager().preloadSecondGroup(this.i8, (List) this.l5);
                TraceLogger.end("VideoPreloadManagerAsync@f0ac.preload$2L$1L");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // For example, kind 2 yields "2_" followed by the default Object string.
        return this.$t + "_" + super.toString();
    }
}
