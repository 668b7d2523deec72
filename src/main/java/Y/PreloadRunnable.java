/*
 * Dispatches one deferred preload, pre-render or prediction callback, chosen by dispatchIndex,
 * passing the stored number and flag into the target object. Indexes 0, 1, 3 and 5 forward both
 * values to a video preload or to one of three pre-render types. Index 2 hands them to
 * AsyncVideoEngine, and index 4 fans a prediction result out to the HARService listeners. Most
 * branches sit between TraceLogger begin and end, and indexes 1, 3 and 5 let ExceptionFilter
 * decide whether a throwable is swallowed.
 */
package Y;

import X.AsyncVideoEngine;
import X.ExceptionFilter;
import X.HARConfig;
import X.HARListener;
import X.HARService;
import X.PreRenderScheduler;
import X.PreRenderStrategy;
import X.PreRenderTarget;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.VideoPreloadManager;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public class PreloadRunnable implements Runnable {
    public final int dispatchIndex;
    public Object target;
    public boolean flag;
    public int number;

    /**
     * Used for pre-render targets; it always sets flag to true.
     */
    public PreloadRunnable(PreRenderTarget preRenderTarget, int i, int i2) {
        this.dispatchIndex = i2;
        this.target = preRenderTarget;
        this.number = i;
        this.flag = true;
    }

    /**
     * The general form: the caller supplies the flag, and target must match the type the chosen
     * branch casts it to.
     */
    public PreloadRunnable(Object obj, int i, boolean z, int i2) {
        this.dispatchIndex = i2;
        this.target = obj;
        this.number = i;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.dispatchIndex) {
            case 0:
                Aweme aweme = (Aweme) this.target;
                String str = "VideoPreloaderManagerUtil@ccfe.preload$1L";
                TraceLogger.begin(str);
                VideoPreloadManager.preload(aweme, this.number, this.flag);
                TraceLogger.end(str);
                break;
            case 1:
                String str4 = "PreRenderHook@8809.triggerPreRender$2";
                TraceLogger.begin(str4);
                try {
                    ((PreRenderTarget) this.target).triggerPreRender(this.number, this.flag);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end(str4);
                break;
            case 2:
                // This branch opens no trace section of its own, and its argument order puts flag
                // before number.
                AsyncVideoEngine.setAsyncInitTraced((AsyncVideoEngine) this.target, this.flag, this.number);
                break;
            case 3:
                String str5 = "PreRenderStrategy@356.triggerPreRender$2";
                TraceLogger.begin(str5);
                try {
                    ((PreRenderStrategy) this.target).triggerPreRender(this.number, this.flag);
                } catch (Throwable th2) {
                    if (!ExceptionFilter.isIgnorable(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end(str5);
                break;
            case 4:
                HARService hARService = (HARService) this.target;
                // The number is passed on as the error code and the flag as the success value,
                // matching the log text built below.
                boolean z = this.flag;
                int i3 = this.number;
                TraceLogger.begin("HARService@6c94.onPredictResultChanged$1L");
                // Listener emptiness is checked without the lock as a quick exit; the loop below
                // takes the lock on the list itself.
                if (hARService.listeners.isEmpty()) {
                    TraceLogger.end("HARService@6c94.onPredictResultChanged$1L");
                    break;
                } else {
                    if (HARConfig.enabled) {
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HARService.onPredictResultChanged real in success:").append(z).append(" errCode:").append(i3).append(" lastResult:").append(hARService.getLastResult()));
                    }
                    synchronized (hARService.listeners) {
                        // Iterates by index while holding the list's monitor. Null slots are
                        // skipped, and getLastResult is read again for each listener, so each one
                        // gets the result current at its own call.
                        for (int i4 = 0; i4 < hARService.listeners.size(); i4++) {
                            HARListener hARListener = hARService.listeners.get(i4);
                            if (hARListener != null) {
                                hARListener.onPredictResult(i3, z, hARService.getLastResult());
                            }
                        }
                    }
                    TraceLogger.end("HARService@6c94.onPredictResultChanged$1L");
                    break;
                }
            case 5:
                String str3 = "PreRenderStrategy@3bb6.triggerPreRender$1";
                TraceLogger.begin(str3);
                try {
                    ((PreRenderScheduler) this.target).triggerPreRender(this.number, this.flag);
                } catch (Throwable th3) {
                    if (!ExceptionFilter.isIgnorable(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end(str3);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.dispatchIndex + "_" + super.toString();
    }
}
