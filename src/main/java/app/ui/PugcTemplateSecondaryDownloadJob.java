/*
 * Handles emissions the same way as PugcTemplateDownloadJob, under its own trace label. A triple
 * without an NLEModel is skipped. A triple with a model clears isDownloading on the shared task,
 * reports 100%, checks music against AutoCutTemplateUtils.hasEmbeddedMusic, binds the model and
 * music in AutoCutNleCache, and sends onSuccess with a copy of the result template built on a
 * MusicNleSource. The triple's third element becomes the onSuccess flag.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.effectmanager.effect.model.Asset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

/**
 * 加载PUGCTemplate素材
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.PUGCTemplateAssetDownloader$downloadData$7", f = "PUGCTemplateAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class PugcTemplateSecondaryDownloadJob extends SuspendLambda implements Function2 {
    // Holds the ValueTriple handed to create; invokeSuspend casts it back on its first line.
    public Object scope;

    // Task whose isDownloading field this job writes; it is shared with whoever built this job.
    public final PugcTemplateDownloadTask task;

    public final DownloadCallback<MixAsset> progressCallback;

    public final Asset asset;

    public final MixAsset resultTemplate;

    public PugcTemplateSecondaryDownloadJob(PugcTemplateDownloadTask pugcTemplateDownloadTask, DownloadCallback<MixAsset> downloadCallback, Asset asset, MixAsset mixAsset, Continuation<? super PugcTemplateSecondaryDownloadJob> continuation) {
        super(2, (Continuation) continuation);
        this.task = pugcTemplateDownloadTask;
        this.progressCallback = downloadCallback;
        this.asset = asset;
        this.resultTemplate = mixAsset;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PugcTemplateSecondaryDownloadJob pugcTemplateSecondaryDownloadJob = new PugcTemplateSecondaryDownloadJob(task, progressCallback, asset, resultTemplate, (Continuation) continuation);
        pugcTemplateSecondaryDownloadJob.scope = obj;
        return (Continuation<Unit>) (Continuation) pugcTemplateSecondaryDownloadJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PUGCTemplateAssetDownloader@82cc.downloadData$7");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        ValueTriple valueTriple = (ValueTriple) scope;
        // A null model means nothing is ready yet; no state changes and no callback fires.
        if (valueTriple.getFirst() == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("PUGCTemplateAssetDownloader@82cc.downloadData$7");
            return unit;
        }
        // Cleared before the callbacks and before the music check, so it reads false even when
        // that check throws.
        task.isDownloading = false;
        progressCallback.onProgress(100);
        Object first = valueTriple.getFirst();
        if (first == null) {
            String str = "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        NLEModel nleModel = (NLEModel) first;
        AVMusic aVMusic;
        // 模板自带音乐时允许音乐为空
        if (AutoCutTemplateUtils.hasEmbeddedMusic(asset)) {
            aVMusic = (AVMusic) valueTriple.getSecond();
        } else {
            Object second = valueTriple.getSecond();
            // Music is required here; a null value throws after onProgress(100) has already been
            // sent, and onSuccess is skipped.
            if (second == null) {
                String str2 = "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
            aVMusic = (AVMusic) second;
        }
        // Binding precedes onSuccess, so the cache already holds the model and music when the
        // callback runs.
        AutoCutNleCache.bind(asset, nleModel, aVMusic);
        // A null third element would throw on unboxing, after the cache has already been updated.
        progressCallback.onSuccess(MixAsset.copy$default(resultTemplate, new MusicNleSource(nleModel, aVMusic),null, 13), ((Boolean) valueTriple.getThird()).booleanValue());
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("PUGCTemplateAssetDownloader@82cc.downloadData$7");
        return unit2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
