/*
 * Three tasks selected by taskType reuse three untyped fields. Case 0 checks whether a saved draft
 * already uses the model's creation id. If one does, it reports a RuntimeException, never thrown,
 * through Npth with the draft flags, the reason text as stack trace and the shoot way. Case 1
 * replaces any running text-block animation on an AlphaVideoScene with a new alpha fade that
 * starts from full opacity. Case 2 decodes an image file into slot 0 of a caller-supplied Bitmap
 * array. All three run inside TraceSection calls and rethrow only throwables ExceptionFilter does
 * not ignore.
 */
package Y;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import app.ui.AlphaValue;
import app.ui.AlphaVideoScene;
import app.ui.BezierParam;
import common.ChannelLogger;
import common.CommonUtils;
import app.ui.CreativeDraftInput;
import common.DraftQuery;
import common.EditModeUtils;
import common.ExceptionFilter;
import common.LogChannel;
import common.MapUtils;
import app.ui.MotionController;
import common.MotionCurveType;
import app.ui.MotionFloatValue;
import app.ui.MotionModel;
import common.MotionState;
import common.ServiceLocator;
import common.StringBuilderUtils;
import common.TraceSection;

import com.bytedance.crash.Npth;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class ARunnableS10S1200000_7 implements Runnable {
    /**
     * Holds a CreativeModel in case 0, an AlphaVideoScene in case 1 and a Bitmap[] in case 2. The
     * other two fields follow suit: reason and extra hold the stack-trace text and
     * CreativeDraftInput, the fade's origin label and ViewGroup, or the file path and
     * BitmapFactory.Options.
     */
    public Object creativeModel;
    public final int taskType;
    public String reason;
    public Object extra;

    /**
     * Case 1 setup: reason is fixed at "reach90", which shows up only in the fade-out log line.
     */
    public ARunnableS10S1200000_7(AlphaVideoScene scene, ViewGroup containerView, int taskType) {
        this.taskType = taskType;
        this.creativeModel = scene;
        this.extra = containerView;
        this.reason = "reach90";
    }

    public ARunnableS10S1200000_7(Object creativeModel, String reason, Object extra, int taskType) {
        this.taskType = taskType;
        this.creativeModel = creativeModel;
        this.reason = reason;
        this.extra = extra;
    }

    public static final void runCheckSameCreationIdDraft(ARunnableS10S1200000_7 task) {
        TraceSection.begin("SameCreationIdDraftMonitor@e2c5.checkIsSameCreationIdDraftExist$1");
        try {
            task.reportDraftConflict();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceSection.end("SameCreationIdDraftMonitor@e2c5.checkIsSameCreationIdDraftExist$1");
    }

    public static final void runFadeOutTextBlock(ARunnableS10S1200000_7 task) {
        TraceSection.begin("AlphaVideoScene@9f94.maybeStartTextBlockFadeOut$start$1");
        try {
            task.fadeOutTextBlock();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceSection.end("AlphaVideoScene@9f94.maybeStartTextBlockFadeOut$start$1");
    }

    public static final void runDecodeImage(ARunnableS10S1200000_7 task) {
        TraceSection.begin("TEImageFactory@acee.decodeImage$1");
        try {
            // The caller must supply an array of at least one element and read slot 0 after the
            // task runs; decodeFile leaves null there when the file cannot be decoded.
            Bitmap[] target = (Bitmap[]) task.creativeModel;
            String path = task.reason;
            BitmapFactory.Options options = (BitmapFactory.Options) task.extra;
            target[0] = BitmapFactory.decodeFile(path, options);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceSection.end("TEImageFactory@acee.decodeImage$1");
    }

    public final void reportDraftConflict() {
        DraftQuery query = new DraftQuery(((CreativeModel) this.creativeModel).creativeInfo, false, false, false, 14);
        boolean hasDraft = ServiceLocator.getInstance().getDraftService().getDraftRepository().hasDraft(query);
        // No matching draft means no report at all.
        if (!hasDraft) {
            return;
        }
        // The message lists the creation id, isDraft, saveDraftScene and re-edit support, then the
        // reason text under stackTrace.
        StringBuilder sb = StringBuilderUtils.newStringBuilder()
                .append("Don't use same creationId as the draft, ")
                .append(((CreativeModel) this.creativeModel).creativeInfo.getCreationId())
                .append(", \nisDraft: ")
                .append(((CreativeModel) this.creativeModel).draftInfoModel.isDraft)
                .append(", saveDraftScene: ")
                .append(((CreativeModel) this.creativeModel).draftInfoModel.saveDraftScene)
                .append(", supportReEditeImage: ")
                .append(EditModeUtils.isReEditImageEnabled((CreativeModel) this.creativeModel))
                .append(", \nstackTrace:")
                .append(this.reason);
        String message = StringBuilderUtils.buildString(sb);
        // The exception is never thrown; it only carries the message and a stack trace into the
        // report.
        RuntimeException exception = new RuntimeException(message);

        ServiceLocator.getInstance().isDebugConfigOpen();

        CreativeDraftInput draftInput = (CreativeDraftInput) this.extra;
        String shootWay = draftInput.shootWay;
        Pair<String, String> pair = new Pair<>("shoot_way", shootWay);
        // A single-entry map from shoot_way to the draft input's shootWay goes with the report.
        Map map = MapUtils.mapOf(pair);
        Npth.reportBizException("SameCreationIdDraftMonitor", exception, message, map);
    }

    public final void fadeOutTextBlock() {
        AlphaVideoScene scene = (AlphaVideoScene) this.creativeModel;
        boolean started = scene.containerFadeStarted;
        // Nothing happens until the container fade has started.
        if (!started) {
            return;
        }
        MotionController existing = scene.textBlockMotion;
        // Any earlier motion is cancelled and dropped, so the old motion stops before the new one
        // is created.
        if (existing != null) {
            existing.cancelAll();
        }
        scene = (AlphaVideoScene) this.creativeModel;
        scene.textBlockMotion = null;
        ViewGroup containerView = (ViewGroup) this.extra;
        // Alpha is reset to 1.0 so the fade begins from fully visible, matching the 1.0 start
        // value of the state below.
        CommonUtils.setViewAlpha(containerView, 1.0f);
        MotionFloatValue x1 = new MotionFloatValue(0.5f);
        MotionFloatValue y1 = new MotionFloatValue(0.0f);
        MotionFloatValue x2 = new MotionFloatValue(0.5f);
        MotionFloatValue y2 = new MotionFloatValue(1.0f);
        // The curve uses control points (0.5, 0) and (0.5, 1).
        BezierParam bezier = new BezierParam(x1, y1, x2, y2, 500L);
        List states = Collections.singletonList(new MotionState("text_block_alpha", new AlphaValue(1.0f, 0.0f)));
        MotionCurveType curveType = MotionCurveType.BEZIER;
        MotionController controller = new MotionController(containerView.getContext(), containerView, new MotionModel(curveType, bezier, states), false);
        ((AlphaVideoScene) this.creativeModel).textBlockMotion = controller;
        LogChannel channel = LogChannel.defaultChannel;
        StringBuilder sb = StringBuilderUtils.newStringBuilder()
                .append("[AlphaVideo][TextBlock] fade out start from=")
                .append(this.reason);
        ChannelLogger.log(channel, "AlphaVideoScene", StringBuilderUtils.buildString(sb));
        // The motion starts only after it is stored and the log line is written.
        MotionController start = ((AlphaVideoScene) this.creativeModel).textBlockMotion;
        if (start != null) {
            start.startMotion(true);
        }
    }

    @Override
    public final void run() {
        // Type codes other than 0 to 2 do nothing.
        switch (taskType) {
            case 0:
                runCheckSameCreationIdDraft(this);
                return;
            case 1:
                runFadeOutTextBlock(this);
                return;
            case 2:
                runDecodeImage(this);
                return;
            default:
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
