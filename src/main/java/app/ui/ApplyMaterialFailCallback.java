/*
 * Runs as a Kotlin Function0 to handle a failed material apply for an AiLiveMixEditingManager. On
 * invoke it logs the failure message with the elapsed time and dumps editor track debug info. It
 * then ends editing without material through the manager, handing over the caller's
 * ApplyMaterialCallback. Finally it reports a failed mix-editing result whose error text is that
 * same message.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyMaterialFailCallback extends LambdaBase implements Function0 {

    /**
     * Failure detail that is appended into the log and report message.
     */
    public final FailedMessage error;

    public final AiLiveMixEditingManager mixEditingManager;

    /**
     * Wall-clock start in milliseconds, used for both the logged and the reported duration.
     */
    public final long startTime;

    public final CreativeModel model;

    public final ApplyMaterialCallback callback;

    public ApplyMaterialFailCallback(FailedMessage failedMessage, AiLiveMixEditingManager manager, long startTime, CreativeModel creativeModel, ApplyMaterialCallback applyMaterialCallback) {
        super(0);
        this.error = failedMessage;
        this.mixEditingManager = manager;
        this.startTime = startTime;
        this.model = creativeModel;
        this.callback = applyMaterialCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long startMillis;
        FailedMessage failedMessage = this.error;
        AiLiveMixEditingManager aiLiveMixEditingManager = this.mixEditingManager;
        startMillis = this.startTime;
        CreativeModel creativeModel = this.model;
        ApplyMaterialCallback applyMaterialCallback = this.callback;
        // The message is built once so the debug log and the reported error_msg match, e.g.
        // "applyMaterial fail, msg=" followed by the error's string form.
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("applyMaterial fail, msg=").append(failedMessage));
        AILiveLog.logDebug(aiLiveMixEditingManager.getTag(), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(build).append(", duration=").append(System.currentTimeMillis() - startMillis)));
        // Logging happens before finishEditingWithoutMaterial is called, so the debug info shows
        // the editor before editing is finished.
        NleTrackDebugLogger.logTrackDebugInfo(aiLiveMixEditingManager.getTag(), aiLiveMixEditingManager.getEditor(), creativeModel);
        aiLiveMixEditingManager.finishEditingWithoutMaterial(applyMaterialCallback, creativeModel, true);
        // The reported duration is recomputed here, so it can be slightly larger than the logged
        // one.
        AigcTaskReporter.reportMixEditingResult(startMillis, build, false);
        return Unit.INSTANCE;
    }
}
