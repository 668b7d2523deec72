/*
 * Wraps one suspending step as a two-argument function. invoke makes a fresh instance through
 * create, stores the first argument in data, and runs invokeSuspend on that copy. The step casts
 * data to a String and asks the task for a flow of integer and NLEModel pairs for the stored
 * template id. It returns that flow without collecting it. Trace sections bracket the work.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.AITemplateAssetDownloader$downloadData$2",
        f = "AITemplateAssetDownloader.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AiTemplateDownloadContinuation extends SuspendLambda implements Function2 {
    public Object data;
    public final String templateId;
    public final AiTemplateDownloadTask task;

    public AiTemplateDownloadContinuation(AiTemplateDownloadTask task, String templateId,
            Continuation<? super AiTemplateDownloadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.task = task;
        this.templateId = templateId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AiTemplateDownloadContinuation cont = new AiTemplateDownloadContinuation(task, templateId, (Continuation) completion);
        // invokeSuspend reads this value back as the input string, so create must store it here,
        // and a non-String value fails the cast there.
        cont.data = value;
        return (Continuation<Unit>) (Continuation) cont;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call runs on its own new instance, so the data set by one call does not leak into
        // another.
        return ((AiTemplateDownloadContinuation) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("AITemplateAssetDownloader@2497.downloadData$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        String input = (String) this.data;
        // The flow is only built here; nothing downstream runs until a caller collects it.
        Flow<Pair<Integer, NLEModel>> flow = this.task.buildAutoCutFlow(this.templateId, input);
        TraceSection.end("AITemplateAssetDownloader@2497.downloadData$2");
        return flow;
    }
}
