/*
 * Handles two results for a photo editing flow, chosen by index. Index 0 takes compiled canvas
 * parameters, records where the source came from, and hands canvas data to the photo entry
 * dispatcher. Index 1 handles a failed upload-URL request: it disposes the pending work, logs, and
 * reports an UPLOAD_TOS_FAILURE code to two optional listeners. The Object fields hold different
 * types depending on index, so each handler casts them to what it expects, and any other index
 * makes accept do nothing.
 */
package Y;

import app.ui.AutoCutLauncher;
import app.ui.CancelHandler2;
import app.ui.CanvasCompileParams;
import app.ui.CanvasLayoutUtils;
import app.ui.Consumer2;
import app.ui.OptConfig2;
import app.ui.PhotoEntryDispatcher;
import app.ui.PhotoFeatureLogger;
import app.ui.PhotoTimingInfo;
import app.ui.ProcessorTask;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ValueBox;
import app.ui.Disposable;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.smartmovie.jni.CommonRequestCallback;
import com.bytedance.ies.smartmovie.jni.SmartMovieErrorCode;
import com.bytedance.ies.smartmovie.jni.UnorderedMapStrStr;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService;

import java.util.Collections;
import java.util.List;

public class PhotoActionConsumer implements Consumer2 {

    public Object progressTracker;
    public Object canvasHolder;
    public Object shortVideoContext;
    public String filePath;

    public final int index;

    public static final void applyPhotoCanvas(PhotoActionConsumer consumer, Object value) {
        TraceLogger.begin("PhotoStage@abaf.action$disposable$1");
        CanvasCompileParams canvasCompileParams = (CanvasCompileParams) value;
        ((PhotoTimingInfo)consumer.progressTracker).mark();
        ServiceManager.get().getService(IToolsDebugGpService.class).isOpen();
        PhotoFeatureLogger.logFeature(consumer.filePath, canvasCompileParams.sourcePath);
        // The source path is recorded twice: once paired with the file path, and once together
        // with the short-video context key.
        ServiceManager.get().getService(IMixEditingFeatureExtractionService.class).recordSourcePath(consumer.filePath, canvasCompileParams.sourcePath);
        ServiceManager.get().getService(IMixEditingFeatureExtractionService.class).recordSourcePathWithContext(canvasCompileParams.sourcePath, consumer.filePath, ((ShortVideoContext)consumer.shortVideoContext).getContextKey());
        List imagePaths;
        // In change-avatar mode the picked file replaces the compiled source path and becomes the
        // only image; otherwise the processor's full image list is used.
        if(((ShortVideoContext)consumer.shortVideoContext).creativeModel.changeAvatarModel.isFromChangeAvatar) {
            canvasCompileParams.sourcePath = consumer.filePath;
            imagePaths = Collections.singletonList(canvasCompileParams.sourcePath);
        } else {
            imagePaths = ((ProcessorTask)consumer.canvasHolder).processor.imagePaths;
        }
        // The same flag then picks the builder: change-avatar uses buildCanvasData, and other
        // flows use buildCanvasDataWithOptions with null options. Both dispatch with a null third
        // argument.
        if(((ShortVideoContext)consumer.shortVideoContext).creativeModel.changeAvatarModel.isFromChangeAvatar) {
            PhotoEntryDispatcher.INSTANCE.dispatchCanvas(((ProcessorTask)consumer.canvasHolder).processor, CanvasLayoutUtils.buildCanvasData(canvasCompileParams, imagePaths), null);
        } else {
            PhotoEntryDispatcher.INSTANCE.dispatchCanvas(((ProcessorTask)consumer.canvasHolder).processor, CanvasLayoutUtils.buildCanvasDataWithOptions(canvasCompileParams, imagePaths, null), null);
        }
        TraceLogger.end("PhotoStage@abaf.action$disposable$1");

    }

    public static final void onTosUrlError(PhotoActionConsumer consumer, Object value) {
        TraceLogger.begin("AutoCutTosDelegate@4f50.getTosUrl$4");
        Throwable throwable = (Throwable) value;
        // In this handler progressTracker is a ValueBox whose element is the pending Disposable,
        // and it is disposed before any failure is reported.
        Disposable disposable = (Disposable) ((ValueBox) consumer.progressTracker).element;
        if (disposable != null) {
            disposable.dispose();
        }
        StringBuilder builder = StringBuilderUtils.obtain().append("AutoCutTosDelegate getTosUrl errorCode=UPLOAD_TOS_FAILURE-2, msg=");
        String logMessage;
        // A null throwable or null message becomes an empty string; a message of "timeout", for
        // example, makes the log line end in msg=timeout.
        if (throwable == null || (logMessage = throwable.getMessage()) == null) {
            logMessage = "";
        }
        AutoCutLauncher.launch(LogLevel.LEVEL_INFO, StringBuilderUtils.finish(builder.append(logMessage)));
        // For this handler shortVideoContext holds an optional request callback; when set, it
        // receives the UPLOAD_TOS_FAILURE code, the message and an empty map.
        CommonRequestCallback commonRequestCallback = (CommonRequestCallback) consumer.shortVideoContext;
        if (commonRequestCallback != null) {
            int swigValue = SmartMovieErrorCode.UPLOAD_TOS_FAILURE.swigValue();
            String failureMessage;
            if (throwable == null || (failureMessage = throwable.getMessage()) == null) {
                failureMessage = "";
            }
            commonRequestCallback.onFailure(swigValue, failureMessage, new UnorderedMapStrStr());
        }
        // canvasHolder holds a CancelHandler2 here; when its request is present, it also receives
        // the failure along with the file path and false.
        OptConfig2 optConfig2 = ((CancelHandler2) consumer.canvasHolder).request;
        if (optConfig2 != null) {
            int iSwigValue = SmartMovieErrorCode.UPLOAD_TOS_FAILURE.swigValue();
            String reportMessage;
            if (throwable == null || (reportMessage = throwable.getMessage()) == null) {
                reportMessage = "";
            }
            optConfig2.reportFailure(iSwigValue, reportMessage, consumer.filePath, false);
        }
        TraceLogger.end("AutoCutTosDelegate@4f50.getTosUrl$4");
    }


    @Override
    public final void accept(Object value) {
        switch (index) {
            case 0:
                applyPhotoCanvas(this, value);
                break;
            case 1:
                onTosUrlError(this, value);
                break;
        }
    }

    /**
     * Arguments arrive in a different order from the field declarations, with shortVideoContext
     * second and canvasHolder third, so callers must pass them in this order.
     */
    public PhotoActionConsumer(Object progressTracker, Object shortVideoContext, Object canvasHolder, String filePath, int index) {
        this.index = index;
        this.progressTracker = progressTracker;
        this.shortVideoContext = shortVideoContext;
        this.canvasHolder = canvasHolder;
        this.filePath = filePath;
    }
}
