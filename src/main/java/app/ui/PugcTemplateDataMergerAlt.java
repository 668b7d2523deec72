/*
 * Merges two download results into a ValueTriple whose first two slots hold the payloads of the
 * two inputs and whose third slot is false. The progress values of the two inputs are averaged and
 * reported to the shared callback first. invoke builds a new instance for each pair of inputs and
 * evaluates it at once, so the only state kept between calls is the callback.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.PUGCTemplateAssetDownloader$downloadData$6$2", f = "PUGCTemplateAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class PugcTemplateDataMergerAlt extends SuspendLambda implements ThreeArgCallback {
    public Pair firstPart;
    public Pair secondPart;
    public final DownloadCallback6<MixAsset> callback;

    public PugcTemplateDataMergerAlt(DownloadCallback6<MixAsset> callback, Continuation<? super PugcTemplateDataMergerAlt> completion) {
        super(3, (Continuation) completion);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PUGCTemplateAssetDownloader@82cc.downloadData$6$2");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        Pair pair = this.firstPart;
        Pair other = this.secondPart;
        // overall progress is the average of both downloads
        this.callback.onProgress((int) ((((Number) pair.getFirst()).floatValue() * 0.5f) + (((Number) other.getFirst()).floatValue() * 0.5f)));
        // The first payload comes first and the second payload second; the progress values are not
        // kept.
        ValueTriple value = new ValueTriple(pair.getSecond(), other.getSecond(), false);
        TraceSection.end("PUGCTemplateAssetDownloader@82cc.downloadData$6$2");
        return value;
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        PugcTemplateDataMergerAlt merger = new PugcTemplateDataMergerAlt(this.callback, (Continuation) completion);
        merger.firstPart = (Pair) first;
        merger.secondPart = (Pair) second;
        return merger.invokeSuspend(Unit.INSTANCE);
    }
}
