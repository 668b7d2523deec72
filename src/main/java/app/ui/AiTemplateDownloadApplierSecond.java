/*
 * Coroutine step that applies a finished AI-template download. It reads a kotlin Pair of an
 * NLEModel and an AVMusic. When both halves are non-null, it marks the model as an algorithm
 * template, binds the music to the asset in AutoCutNleCache, clears the handler's downloading flag
 * and sends the callback a success with an updated MixAsset. create copies the captured asset,
 * handler, callback and MixAsset into a new instance holding the incoming pair, and invoke runs
 * that instance once with Unit. If either half is null, nothing is changed and Unit is returned.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.effectmanager.effect.model.Asset;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationStep;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.AITemplateAssetDownloader$downloadData$9", f = "AITemplateAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class AiTemplateDownloadApplierSecond extends SuspendLambdaBase implements Function2 {
    public final Asset asset;

    public final AiTemplateHandler handler;
    // Filled by create from the value passed to invoke. invokeSuspend casts it to Pair, so any
    // other type fails there with a ClassCastException.
    public Object pair;

    public final AssetDownloadCallback<MixAsset> callback;

    public final MixAsset mixAsset;

    public AiTemplateDownloadApplierSecond(Asset asset, AiTemplateHandler aiTemplateHandler, AssetDownloadCallback<MixAsset> downloadCallback, MixAsset mixAsset, CoroutineContinuation<? super AiTemplateDownloadApplierSecond> continuation) {
        // Arity 2 matches Function2: the pair value and the continuation.
        super(2, (CoroutineContinuation) continuation);
        this.asset = asset;
        this.handler = aiTemplateHandler;
        this.callback = downloadCallback;
        this.mixAsset = mixAsset;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        AiTemplateDownloadApplierSecond aiTemplateDownloadApplierSecond = new AiTemplateDownloadApplierSecond(this.asset, this.handler, this.callback, this.mixAsset, (CoroutineContinuation) continuation);
        aiTemplateDownloadApplierSecond.pair = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) aiTemplateDownloadApplierSecond;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A new instance per call keeps one call's pair apart from every other call.
        return ((ContinuationStep) (Object) create(value, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AITemplateAssetDownloader@2497.downloadData$9");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        Pair pair = (Pair) this.pair;
        // Only a complete (model, music) pair is applied to the asset
        if (pair.getFirst() != null && pair.getSecond() != null) {
            Object first = pair.getFirst();
            if (first == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            NLEModel model = (NLEModel) first;
            TemplateUtils.setTemplateType(model, TemplateType.ALGORITHM_TEMPLATE.getValue(), null);
            Object second = pair.getSecond();
            if (second == null) {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            AVMusic music = (AVMusic) second;
            AutoCutNleCache.bindMusic(this.asset, model, music);
            // Reset only when both halves were present; a pair with a null half leaves the
            // handler's flag as it was.
            this.handler.downloading = false;
            AssetDownloadCallback<MixAsset> downloadCallback = this.callback;
            MixAsset current = this.mixAsset;
            AVMusic secondMusic = (AVMusic) pair.getSecond();
            // Success carries a copy of the current MixAsset holding a MusicNleSource made from
            // the same model and music, with false as the second argument.
            downloadCallback.onSuccess(MixAsset.copyWithDefaults(current, new MusicNleSource(model, secondMusic), null, 13), false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AITemplateAssetDownloader@2497.downloadData$9");
        return unit;
    }
}
