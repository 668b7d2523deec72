/*
 * Runs as a Kotlin Function0 to handle a material apply that exceeded its time limit, following
 * the same steps as ApplyMaterialFailCallback. It logs the timeout with the elapsed time and dumps
 * editor track debug info. It then ends editing without material through the manager and reports a
 * failed mix-editing result. Its message carries the timeout limit instead of a failure message.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyMaterialTimeoutCallback extends LambdaBase implements Function0 {

    /**
     * Timeout limit in milliseconds, used only inside the log and report message.
     */
    public final long timeoutMillis;

    public final AiLiveMixEditingManager mixEditingManager;

    /**
     * Wall-clock start in milliseconds, used for both the logged and the reported duration.
     */
    public final long startTime;

    public final CreativeModel model;

    public final ApplyMaterialCallback callback;

    public ApplyMaterialTimeoutCallback(long timeoutMillis, AiLiveMixEditingManager manager, long startTime, CreativeModel creativeModel, ApplyMaterialCallback applyMaterialCallback) {
        super(0);
        this.timeoutMillis = timeoutMillis;
        this.mixEditingManager = manager;
        this.startTime = startTime;
        this.model = creativeModel;
        this.callback = applyMaterialCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long startMillis;
        long timeout = this.timeoutMillis;
        AiLiveMixEditingManager aiLiveMixEditingManager = this.mixEditingManager;
        startMillis = this.startTime;
        CreativeModel creativeModel = this.model;
        ApplyMaterialCallback applyMaterialCallback = this.callback;
        // For example, timeoutMillis 5000 gives "applyMaterial time out, timeoutMillis=5000",
        // which serves as both the log text and error_msg.
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("applyMaterial time out, timeoutMillis=").append(timeout));
        AILiveLog.logDebug(aiLiveMixEditingManager.getTag(), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(build).append(", duration=").append(System.currentTimeMillis() - startMillis)));
        // Track info is logged before finishEditingWithoutMaterial runs, so it shows the editor
        // before editing ends.
        NleTrackDebugLogger.logTrackDebugInfo(aiLiveMixEditingManager.getTag(), aiLiveMixEditingManager.getEditor(), creativeModel);
        aiLiveMixEditingManager.finishEditingWithoutMaterial(applyMaterialCallback, creativeModel, true);
        AigcTaskReporter.reportMixEditingResult(startMillis, build, false);
        return Unit.INSTANCE;
    }
}
