/*
 * Runnable that hands a batch of models to EnginePreloader.LJLLI and posts the returned list to
 * the preloader's LJIIJ handler. It notes the first model's source id before the call so that a
 * failure can be attributed to it. run brackets the work with trace markers and lets
 * ExceptionFilter decide which escaping throwables are swallowed.
 */
package app.ui;

import Y.ARunnableS1S2220000_23;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.video.preload.enginepreloader.EnginePreloader;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

public final class AddMediasTask implements Runnable {
    /**
     * Every field is final and set once in the constructor, and all of them are read later on the
     * task's thread.
     */
    public final EnginePreloader preloader;
    public final List models;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String sessionId;

    public final void addMediasInternal() {
        List<SimVideoUrlModel> list = models;
        // Stays null for a null or empty list or a null first element; the error tracker then
        // receives a null source id.
        String sourceId = null;
        if (list != null && list.size() > 0 && ListProtector.get(models, 0) != null) {
            sourceId = ((SimVideoUrlModel) ListProtector.get(models, 0)).getSourceId();
        }
        try {
            EnginePreloader enginePreloader = this.preloader;
            List<SimVideoUrlModel> list2 = this.models;
            boolean z = this.firstFlag;
            boolean z2 = this.secondFlag;
            String str = this.sessionId;
            // The same session id and flags are passed both to LJLLI and to the posted runnable,
            // so the follow-up step sees the values the batch was added with.
            List addedList = enginePreloader.LJLLI(str, list2, z, z2);
            BPEAHandler handler = this.preloader.LJIIJ;
            // Completion is posted to the preloader's handler instead of running inline, so the
            // follow-up step runs on that handler's thread.
            ViewUtils5.postRunnable(handler, new ARunnableS1S2220000_23(
                    this, addedList, this.firstFlag, this.secondFlag, this.sessionId,
                    sourceId, 4));
        } catch (Exception e) {
            AppResources.getMonitor().ensureNotReachHere(e, "addMedias fail.");
            BitRateRepository.tracker.trackError(sourceId, "add_error_2");
        }
    }

    public AddMediasTask(EnginePreloader preloader, List list, boolean z, boolean z2, String sessionId) {
        this.preloader = preloader;
        this.models = list;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        TraceLogger.begin("EnginePreloader@7b00.addMedias$1");
        try {
            addMediasInternal();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks as ignorable are dropped; all others
            // propagate.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("EnginePreloader@7b00.addMedias$1");
    }
}
