/*
 * Handles each triple emitted by a template download that carries music, where the first element
 * is an NLEModel, the second an AVMusic and the third a Boolean flag. Emissions that lack either
 * value are ignored. Once both values are present, the job reports 100% progress, binds the model
 * and music to the asset in AutoCutNleCache, and delivers a copy of the result template built on a
 * MusicNleSource. invoke calls create and then invokeSuspend, so each emission is handled by a
 * fresh instance holding that triple in scope.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.effectmanager.effect.model.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

/**
 * 加载CCTemplate素材
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.CCTemplateAssetDownloader$ccTemplateDownloadWithMusic$3", f = "CCTemplateAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class CcTemplateMusicDownloadJob extends SuspendLambda implements Function2 {
    // Set by create to the incoming ValueTriple; invokeSuspend casts it back, so it must be a
    // ValueTriple by the time the body runs.
    public Object scope;

    // Gets onProgress(100) and then onSuccess, or nothing at all when the triple is still
    // incomplete.
    public final DownloadCallback<MixAsset> progressCallback;

    public final Asset asset;

    public final MixAsset resultTemplate;

    public CcTemplateMusicDownloadJob(DownloadCallback<MixAsset> downloadCallback, Asset asset, MixAsset mixAsset, Continuation<? super CcTemplateMusicDownloadJob> continuation) {
        super(2, (Continuation) continuation);
        this.progressCallback = downloadCallback;
        this.asset = asset;
        this.resultTemplate = mixAsset;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CcTemplateMusicDownloadJob ccTemplateMusicDownloadJob = new CcTemplateMusicDownloadJob(progressCallback, asset, resultTemplate, (Continuation) continuation);
        ccTemplateMusicDownloadJob.scope = obj;
        return (Continuation<Unit>) (Continuation) ccTemplateMusicDownloadJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CCTemplateAssetDownloader@85b6.ccTemplateDownloadWithMusic$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ValueTriple valueTriple = (ValueTriple) scope;
        // A triple missing the model or the music is treated as not finished yet: no callback
        // fires and Unit is returned.
        if (valueTriple.getFirst() == null || valueTriple.getSecond() == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("CCTemplateAssetDownloader@85b6.ccTemplateDownloadWithMusic$3");
            return unit;
        }
        // Progress 100 goes out before onSuccess, so listeners see completion ahead of the result.
        progressCallback.onProgress(100);
        Object first = valueTriple.getFirst();
        if (first == null) {
            String str = "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        NLEModel nleModel = (NLEModel) first;
        Object second = valueTriple.getSecond();
        if (second == null) {
            String str2 = "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        AVMusic aVMusic = (AVMusic) second;
        // Binding happens before onSuccess, so the cache already holds this model and music when
        // the callback runs.
        AutoCutNleCache.bind(asset, nleModel, aVMusic);
        // The triple's third element is unboxed from Boolean into the onSuccess flag, so a null
        // third element would throw here.
        progressCallback.onSuccess(MixAsset.copy$default(resultTemplate, new MusicNleSource(nleModel, aVMusic), null, 13), ((Boolean) valueTriple.getThird()).booleanValue());
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("CCTemplateAssetDownloader@85b6.ccTemplateDownloadWithMusic$3");
        return unit2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds an instance bound to obj and runs its body directly, with Unit as the resume
        // value.
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
