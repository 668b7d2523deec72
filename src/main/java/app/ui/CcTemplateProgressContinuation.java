/*
 * Combines a progress pair and a result pair in one suspending step. invoke builds a fresh
 * instance with the same callback, stores both pairs, and runs invokeSuspend. That step reports
 * the first element of the progress pair to the callback as an int. It then returns a Triple of
 * the two second elements and false.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.CCTemplateAssetDownloader$ccTemplateDownloadWithMusic$2$3",
        f = "CCTemplateAssetDownloader.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CcTemplateProgressContinuation extends SuspendLambda implements SuspendFunction3 {
    public Pair progressPair;
    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        Pair progress = (Pair) first;
        Pair result = (Pair) second;
        Continuation continuation = (Continuation) completion;
        // A new instance per call keeps each call's pairs in their own fields.
        CcTemplateProgressContinuation lambda = new CcTemplateProgressContinuation(this.callback, continuation);
        lambda.progressPair = progress;
        lambda.resultPair = result;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    public Pair resultPair;
    public final DownloadCallback4<AssetDownloadHandle> callback;

    public CcTemplateProgressContinuation(DownloadCallback4<AssetDownloadHandle> callback,
            Continuation<? super CcTemplateProgressContinuation> continuation) {
        super(3, (Continuation) continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("CCTemplateAssetDownloader@85b6.ccTemplateDownloadWithMusic$2$3");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        Pair progress = this.progressPair;
        Pair result = this.resultPair;
        // The first element must be a Number. intValue truncates, so 42.9 reports 42.
        this.callback.onProgress(((Number) progress.getFirst()).intValue());
        // Example: progress (50, a) and result (x, b) call onProgress(50) and return (a, b,
        // false).
        Triple triple = new Triple<>(progress.getSecond(), result.getSecond(), false);
        TraceSection.end("CCTemplateAssetDownloader@85b6.ccTemplateDownloadWithMusic$2$3");
        return triple;
    }
}
