/*
 * Merges the results of two downloads. It reports the mean of their progress values to the shared
 * callback and returns a Pair made of their two payloads. Each invoke call makes a new instance
 * that stores that call's two pairs and evaluates it at once, so one merger can serve many calls
 * without their pairs mixing; only the callback is shared.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.AITemplateAssetDownloader$downloadData$8", f = "AITemplateAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class AiTemplateDataMergerAlt extends SuspendLambda implements ThreeArgCallback {
    public Pair firstPart;
    public Pair secondPart;
    public final DownloadCallback6<MixAsset> callback;

    public AiTemplateDataMergerAlt(DownloadCallback6<MixAsset> callback, Continuation<? super AiTemplateDataMergerAlt> completion) {
        super(3, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("AITemplateAssetDownloader@2497.downloadData$8");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        Pair pair = this.firstPart;
        Pair other = this.secondPart;
        // overall progress is the average of both downloads
        this.callback.onProgress((int) ((((Number) pair.getFirst()).floatValue() * 0.5f) + (((Number) other.getFirst()).floatValue() * 0.5f)));
        // The returned Pair keeps input order, first payload then second, with progress values
        // dropped.
        Pair merged = new Pair(pair.getSecond(), other.getSecond());
        TraceSection.end("AITemplateAssetDownloader@2497.downloadData$8");
        return merged;
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        AiTemplateDataMergerAlt merger = new AiTemplateDataMergerAlt(this.callback, (Continuation) completion);
        merger.firstPart = (Pair) first;
        merger.secondPart = (Pair) second;
        return merger.invokeSuspend(Unit.INSTANCE);
    }
}
