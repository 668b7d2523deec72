/*
 * Handles each triple emitted by a template download without music: the first element is a
 * progress Number, the second an NLEModel and the third a Boolean flag. Until progress reads
 * exactly 100 with a model present, the job only forwards the number through onProgress. At that
 * point it binds the model to the asset in AutoCutNleCache with no music and delivers a copy of
 * the result template built on a MusicNleSource. Each emission gets its own instance through
 * create, which stores the triple in scope.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.effectmanager.effect.model.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

/**
 * 加载CCTemplate素材
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.CCTemplateAssetDownloader$rawCcTemplateDownload$3", f = "CCTemplateAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class CcTemplateRawDownloadJob extends SuspendLambda implements Function2 {

    // Holds the ValueTriple passed to create; it is read once by invokeSuspend.
    public Object scope;

    public final Asset asset;

    public final DownloadCallback<MixAsset> progressCallback;

    public final MixAsset resultTemplate;

    public CcTemplateRawDownloadJob(DownloadCallback downloadCallback, Asset asset, MixAsset mixAsset, Continuation completion) {
        super(2, completion);
        this.asset = asset;
        this.progressCallback = downloadCallback;
        this.resultTemplate = mixAsset;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        CcTemplateRawDownloadJob ccTemplateRawDownloadJob = new CcTemplateRawDownloadJob(progressCallback, asset, resultTemplate, completion);
        ccTemplateRawDownloadJob.scope = obj;
        return (Continuation<Unit>) (Continuation) ccTemplateRawDownloadJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CCTemplateAssetDownloader@85b6.rawCcTemplateDownload$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ValueTriple valueTriple = (ValueTriple) this.scope;
        // Both conditions are needed: a triple at 100 with a null model falls through and reports
        // onProgress(100) instead of success. The first element must be a non-null Number, or
        // intValue fails.
        if (((Number) valueTriple.getFirst()).intValue() == 100 && valueTriple.getSecond() != null) {
            Object second = valueTriple.getSecond();
            if (second == null) {
                String str = "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            NLEModel nleModel = (NLEModel) second;
            // Music is null on this path, so both the cache entry and the MusicNleSource carry
            // only the model.
            AutoCutNleCache.bind(asset, nleModel, null);
            progressCallback.onSuccess(MixAsset.copy$default(resultTemplate, new MusicNleSource(nleModel, null), null, 13), ((Boolean) valueTriple.getThird()).booleanValue());
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("CCTemplateAssetDownloader@85b6.rawCcTemplateDownload$3");
            return unit;
        }
        // Example: a triple of (42, null, false) reaches this line and sends onProgress(42); the
        // third element is not read on this path.
        progressCallback.onProgress(((Number) valueTriple.getFirst()).intValue());
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("CCTemplateAssetDownloader@85b6.rawCcTemplateDownload$3");
        return unit2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
