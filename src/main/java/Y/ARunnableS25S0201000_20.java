/*
 * Packs eighteen deferred tasks into one Runnable selected by the final type field: a performance
 * interval queue, four calls on second with a TECameraCapture, effect composer node removal and
 * preload cancelling, channel sync and clean-up, several capture error paths, and an orientation
 * bridge callback. Each instance carries an int value and two untyped objects, first and second,
 * whose classes depend on type, and the second constructor swaps them for type 5. Some branches
 * post a new instance of this class onto a Handler: type 5 posts type 8, type 7 posts type 9, and
 * type 17 reposts itself while retrying. Types 0, 6, 7, 8, 9 and 16 run without the try and
 * ExceptionFilter guard the other branches use.
 */
package Y;

import X.ExceptionFilter;
import X.TraceLogger;
import X.StringBuilderUtils;
import X.BridgeCallbacks;
import X.ViewUtils5;
import X.ModelFactory;
import X.DisplayUtils3;
import X.LiveStreamCore;
import X.ErrorCodes5;
import X.RecorderManager;
import X.LiveStreamBuilder;
import X.ErrorState15;
import X.EffectFilterManager;
import X.VideoEffectNode;
import X.EffectEngine2;
import X.CameraVideoCapturer;
import X.CameraCaptureManager2;
import X.ChannelCleaner;
import X.GeckoRequestFactory;
import X.GeckoUpdateListener3;
import X.NetworkCall;
import X.GeckoConfig2;
import X.GeckoLogger;
import X.ChangeOrientationResult;
import X.OrientationHandler;
import X.PerfIntervalMonitor;

import android.os.Handler;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ttvecamera.TECameraCapture;
import com.ss.android.ttvecamera.b0;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

import java.util.List;

public class ARunnableS25S0201000_20 implements Runnable {
    // Selects which task run() performs.
    public final int type;
    /**
     * Serves as an error code, a queued interval, an orientation request, a sync task id or an int
     * handed to the composer, depending on type.
     */
    public int value;
    /**
     * Cast per branch; holds a monitor, capture, manager, node, error, list or callback depending
     * on type.
     */
    public Object first;
    public Object second;

    /**
     * The int comes first here and the type last; first and second are stored exactly as given.
     */
    public ARunnableS25S0201000_20(int i, Object obj, Object obj2, int i2) {
        this.type = i2;
        this.value = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * For every type but 5 the manager goes to first and the tags to second, the layout type 8
     * reads when type 5 posts it.
     */
    public ARunnableS25S0201000_20(EffectFilterManager manager, String[] strArr, int i, int i2) {
        this.type = i2;
        // Type 5 keeps the manager in the second slot and the tags in the first.
        if (i2 != 5) {
            this.first = manager;
            this.second = strArr;
            this.value = i;
            return;
        }
        this.second = manager;
        this.first = strArr;
        this.value = i;
    }

    /**
     * Builds a call from second's context, tags it with request type 4 and value as sync task id,
     * and proceeds with first as the list; any Exception is logged and swallowed, so run()'s outer
     * guard sees only Errors.
     */
    public final void downloadZipFullChannel() {
        try {
            NetworkCall call = GeckoRequestFactory.create(((GeckoConfig2) second).geckoContext, null);
            call.setPipelineData("req_type", 4);
            call.setPipelineData("sync_task_id", value);
            call.proceed((List) first);
            return;
        } catch (Exception e) {
            GeckoLogger.logDebug("gecko-debug-tag", "sync download CDN channel err", e);
            return;
        }
    }

    /**
     * Reads the capture objects and the prior status before forcing status to 8; without that
     * earlier read a restore would write 8 back.
     */
    public final void onVideoCaptureError() {
        AVLog.ioe("LiveStream",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("onVideoCaptureError: code ").append(this.value).append(", message ")
                .append(((Exception) first).toString())));
        LiveStreamCore core = (LiveStreamCore) this.second;
        LiveStreamBuilder builder = core.captureSource;
        LiveStreamVideoCapture capture = core.videoCapture;
        int previousStatus = core.status.get();
        ((LiveStreamCore) this.second).status.set(8);
        // The loop checks only the first four entries of CAPTURE_ERROR_CODES, and a match restores
        // the prior status if the capture's LLJI is 3. Example: value equal to codes[2] with LLJI
        // 3 keeps previousStatus, while an unmatched code or any other state leaves 8.
        int[] codes = ErrorCodes5.CAPTURE_ERROR_CODES;
        if (capture != null) {
            int code = this.value;
            int i = 0;
            do {
                if (codes[i] == code) {
                    if (capture.LLJI == 3) {
                        ((LiveStreamCore) this.second).status.set(previousStatus);
                    }
                    break;
                }
            } while (++i < 4);
        } else if (builder != null) {
            int code = this.value;
            int i = 0;
            do {
                if (codes[i] == code) {
                    if (builder.getState() == 3) {
                        ((LiveStreamCore) this.second).status.set(previousStatus);
                    }
                    break;
                }
            } while (++i < 4);
        }
        // This second log reads status after the restore decision, so it shows either 8 or the
        // prior status.
        AVLog.logKibana(6, "LiveStream",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("onVideoCaptureError in: code ").append(this.value).append(" mStatus:")
                .append(((LiveStreamCore) this.second).status.get()).append(" mErrorListener\uff1a")
                .append(((LiveStreamCore) this.second).errorListener)), (Exception) first);
        ((LiveStreamCore) this.second).notifyError(2, this.value, (Exception) first);
        // errorState may be null, in which case the code is reported but not stored.
        ErrorState15 errorState = ((LiveStreamCore) this.second).errorState;
        if (errorState != null) {
            errorState.videoErrorCode = this.value;
        }
    }

    /**
     * Unlike the video path, status stays at 8 with no restore check.
     */
    public final void onAudioCaptureError() {
        AVLog.ioe("LiveStream",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("onAudioCaptureError: code ").append(value).append(", message ")
                .append(((Exception) first).toString())));
        ((LiveStreamCore) second).status.set(8);
        ((LiveStreamCore) second).notifyError(3, value, (Exception) first);
        ErrorState15 errorState = ((LiveStreamCore) second).errorState;
        if (errorState != null) {
            errorState.audioErrorCode = value;
        }
    }

    // Reports success once the screen reached the requested orientation, else retries a few times.
    public final void checkOrientation() {
        // Success is reported when value 1 meets a landscape display, or any other value meets a
        // non-landscape one.
        if (value == 1 && DisplayUtils3.isLandscape()) {
            CompletionBlock callback = (CompletionBlock) this.first;
            BridgeCallbacks.onSuccess(callback, (XBaseResultModel) ModelFactory.create(ChangeOrientationResult.class, null));
            return;
        }
        if (value != 1 && !DisplayUtils3.isLandscape()) {
            CompletionBlock callback = (CompletionBlock) this.first;
            BridgeCallbacks.onSuccess(callback, (XBaseResultModel) ModelFactory.create(ChangeOrientationResult.class, null));
            return;
        }
        OrientationHandler orientationHandler = (OrientationHandler) this.second;
        // retryCount lives on the handler and is compared before its increment, so from 0 the
        // check reposts itself five times, 200 apart, and the sixth failing check reports failure
        // with code 0.
        if (orientationHandler.retryCount++ < 5) {
            // Posting this same instance reuses value, first and second on each retry.
            ViewUtils5.postDelayed(200L, (Handler) orientationHandler.mainHandler.getValue(), this);
            return;
        }
        BridgeCallbacks.onFailure((CompletionBlock) this.first, 0, "change orientation fail", null, 4);
    }

    public final void run() {
        switch (this.type) {
            case 0:
                // Type 0 casts both first and second to PerfIntervalMonitor: first owns the queue,
                // second is the task to schedule.
                PerfIntervalMonitor monitor = (PerfIntervalMonitor) first;
                int interval = value;
                PerfIntervalMonitor monitorTask = (PerfIntervalMonitor) second;
                TraceLogger.begin("PerfIntervalMonitor@6311.markBegin$1L");
                // Reads the queue head before and after offering value, and reschedules only when
                // the head changed. Example: an empty queue offered 500 gets head 500, so the task
                // is removed and posted again with delay 500.
                Object previousInterval = monitor.intervals.peek();
                monitor.intervals.offer(interval);
                Integer headInterval = (Integer) monitor.intervals.peek();
                // With no head the span is closed and nothing is scheduled.
                if (headInterval == null) {
                    TraceLogger.end("PerfIntervalMonitor@6311.markBegin$1L");
                    return;
                }
                if (!headInterval.equals(previousInterval)) {
                    PerfIntervalMonitor.HANDLER.removeCallbacks(monitorTask);
                    Handler monitorHandler = PerfIntervalMonitor.HANDLER;
                    ViewUtils5.postDelayed(headInterval.intValue(), monitorHandler, monitorTask);
                }
                // startMonitoring runs only when this offer left exactly one entry, so a later
                // offer does not start it again.
                if (monitor.intervals.size() == 1) {
                    monitor.startMonitoring();
                }
                TraceLogger.end("PerfIntervalMonitor@6311.markBegin$1L");
                return;
            case 1:
                // Types 1 to 4 pass the TECameraCapture in first and value to a method of the
                // same-named kind on second.
                TraceLogger.begin("TECameraServer@d252.setISO$1");
                try {
                    ((b0) second).setISO((TECameraCapture) first, this.value);
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("TECameraServer@d252.setISO$1");
                return;
            case 2:
                TraceLogger.begin("TECameraServer@d252.switchFlashMode$1");
                try {
                    ((b0) second).switchFlashMode((TECameraCapture) first, this.value);
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("TECameraServer@d252.switchFlashMode$1");
                return;
            case 3:
                TraceLogger.begin("TECameraServer@d252.switchCameraMode$1");
                try {
                    ((b0) second).switchCameraMode((TECameraCapture) first, this.value);
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("TECameraServer@d252.switchCameraMode$1");
                return;
            case 4:
                TraceLogger.begin("TECameraServer@d252.changeCurrentControlCam$1");
                try {
                    ((b0) second).changeCurrentControlCam((TECameraCapture) first, this.value);
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("TECameraServer@d252.changeCurrentControlCam$1");
                return;
            case 5:
                TraceLogger.begin("FilterManager@d45d.composerAppendNodesWithTags$4");
                // Type 5 checks validity, then checks it again with the handler, and only posts a
                // type 8 task carrying the same tags and value; the cancel itself runs later on
                // the manager's handler.
                try {
                    if (((EffectFilterManager) second).isValid()) {
                        EffectFilterManager filterManager = (EffectFilterManager) second;
                        String[] strArr = (String[]) first;
                        int i = this.value;
                        Handler handler = filterManager.handler;
                        if (filterManager.isValid() && handler != null) {
                            ViewUtils5.post(handler, new ARunnableS25S0201000_20(filterManager, strArr, i, 8));
                        }
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("FilterManager@d45d.composerAppendNodesWithTags$4");
                return;
            case 6:
                VideoEffectNode removeNode = (VideoEffectNode) first;
                String[] removeTags = (String[]) second;
                int removeValue = this.value;
                TraceLogger.begin("VideoEffectNode@5e69.composerRemoveNodes$1L");
                // Type 6 removes nodes only when the node is ready, and clears composerNodePath
                // even when engine is null.
                if (removeNode.isReady()) {
                    EffectEngine2 removeEngine = removeNode.engine;
                    if (removeEngine != null) {
                        removeEngine.composerRemoveNodes(removeTags, removeValue);
                    }
                    removeNode.composerNodePath = "";
                }
                TraceLogger.end("VideoEffectNode@5e69.composerRemoveNodes$1L");
                return;
            case 7:
                VideoEffectNode appendNode = (VideoEffectNode) first;
                String[] appendTags = (String[]) second;
                int appendValue = this.value;
                TraceLogger.begin("VideoEffectNode@5e69.composerAppendNodesWithTags$2L");
                // Type 7 appends nothing itself: it posts a type 9 task with the same tags and
                // value to the node's handler, and does nothing when that handler is null.
                Handler nodeHandler = appendNode.handler;
                if (nodeHandler != null) {
                    ViewUtils5.post(nodeHandler, new ARunnableS25S0201000_20(appendValue, appendNode, appendTags, 9));
                }
                TraceLogger.end("VideoEffectNode@5e69.composerAppendNodesWithTags$2L");
                return;
            case 8:
                EffectFilterManager cancelManager = (EffectFilterManager) first;
                String[] cancelTags = (String[]) second;
                int cancelValue = this.value;
                TraceLogger.begin("FilterManager@d45d.composerCancelPreloadNodes$1L");
                // Type 8 calls the engine only while the manager reports valid.
                if (cancelManager.isValid()) {
                    cancelManager.effectEngine.composerCancelPreloadNodes(cancelTags, cancelValue);
                }
                TraceLogger.end("FilterManager@d45d.composerCancelPreloadNodes$1L");
                return;
            case 9:
                VideoEffectNode cancelNode = (VideoEffectNode) first;
                String[] nodeCancelTags = (String[]) second;
                int nodeCancelValue = this.value;
                TraceLogger.begin("VideoEffectNode@5e69.composerCancelPreloadNodes$1L");
                // Type 9 needs both a ready node and a non-null engine.
                if (cancelNode.isReady()) {
                    EffectEngine2 cancelEngine = cancelNode.engine;
                    if (cancelEngine != null) {
                        cancelEngine.composerCancelPreloadNodes(nodeCancelTags, nodeCancelValue);
                    }
                }
                TraceLogger.end("VideoEffectNode@5e69.composerCancelPreloadNodes$1L");
                return;
            case 10:
                TraceLogger.begin("SyncManager@2ac2.downloadZipFullChannel$1");
                // Type 10's helper catches its own Exceptions, so this guard sees only what
                // escapes it.
                try {
                    downloadZipFullChannel();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("SyncManager@2ac2.downloadZipFullChannel$1");
                return;
            case 11:
                TraceLogger.begin("RecorderManager@dfee.onVideoCaptureError$1");
                // Type 11 passes value as the code and first as the exception to the recorder's
                // listener.
                try {
                    ((RecorderManager) second).listener.onVideoCaptureError(this.value, (Exception) first);
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("RecorderManager@dfee.onVideoCaptureError$1");
                return;
            case 12:
                TraceLogger.begin("AbandonChannelClenUtils@8e06.clean$1");
                try {
                    // Type 12 nests a catch: Exceptions from clean are logged with an empty
                    // message and swallowed, so only Errors reach ExceptionFilter.
                    try {
                        ChannelCleaner.clean(this.value, (List) first, (GeckoUpdateListener3) second);
                    } catch (Exception e) {
                        GeckoLogger.logError("clean-channel", "", e);
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("AbandonChannelClenUtils@8e06.clean$1");
                return;
            case 13:
                TraceLogger.begin("LiveStream@24e7.onVideoCaptureError$1");
                try {
                    onVideoCaptureError();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("LiveStream@24e7.onVideoCaptureError$1");
                return;
            case 14:
                TraceLogger.begin("LiveStream@24e7.onAudioCaptureError$1");
                try {
                    onAudioCaptureError();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("LiveStream@24e7.onAudioCaptureError$1");
                return;
            case 15:
                // Type 15 takes the code from value, the exception from first and the capturer
                // from second.
                TraceLogger.begin("CameraVideoCapturer@8f5e.onError$1");
                try {
                    ((CameraVideoCapturer) second).notifyError(this.value, (Exception) first);
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("CameraVideoCapturer@8f5e.onError$1");
                return;
            case 16:
                // Type 16 keeps the exception in second, the reverse of types 11 and 15, and has
                // no try, so whatever handleError throws reaches the caller of run().
                CameraCaptureManager2 captureManager = (CameraCaptureManager2) first;
                int errorCode = this.value;
                Exception captureError = (Exception) second;
                TraceLogger.begin("CameraCaptureManager@b43e.onError$1L");
                captureManager.handleError(errorCode, captureError);
                TraceLogger.end("CameraCaptureManager@b43e.onError$1L");
                return;
            case 17:
                TraceLogger.begin("ChangeScreenOrientationMethod@1f6d.isOrientationSuccess$1");
                // Each retry repost runs this case again and opens and closes its own span.
                try {
                    checkOrientation();
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("ChangeScreenOrientationMethod@1f6d.isOrientationSuccess$1");
                return;
            // Unknown types are ignored without tracing.
            default:
                return;
        }
    }

    public String toString() {
        // Prefixes the type index to Object's default string, so a type 17 task prints "17_"
        // followed by the class name and hash.
        return this.type + "_" + super.toString();
    }
}
