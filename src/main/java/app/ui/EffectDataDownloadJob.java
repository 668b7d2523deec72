/*
 * Combines two download streams, one for an Effect and one for its AVMusic. Each stream is a
 * triple of progress, value and flag, and the two arrive together as a Pair in scope. When both
 * streams reach 100 and the effect exists, the job caches any music under the effect id and
 * reports success with an EffectMusicSource. When only the effect stream is done, it reports
 * success without music. Otherwise it reports progress, blending the two streams when a non-empty
 * musicId is given. A non-empty musicId also holds back success at full progress until the music
 * value is present.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

/**
 * 加载素材数据
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.EffectAssetDownloader$downloadData$4", f = "EffectAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class EffectDataDownloadJob extends SuspendLambda implements Function2 {
        // Pair of (effect triple, music triple) stored by create and unpacked by invokeSuspend.
        public Object scope;

        // Source of lruCache; the value from its getValue() is cast to LruCache and receives
        // entries from effect id to music.
        public final EffectAssetDownloader downloader;

        // A non-empty value means music is expected; a null or empty value makes progress follow
        // the effect stream alone.
        public final String musicId;

        public final DownloadCallback<MixAsset> progressCallback;

        public final MixAsset mixAsset;

    public EffectDataDownloadJob(EffectAssetDownloader effectAssetDownloader, String str, DownloadCallback<MixAsset> downloadCallback, MixAsset mixAsset, Continuation<? super EffectDataDownloadJob> continuation) {
        super(2, (Continuation) continuation);
        this.downloader = effectAssetDownloader;
        this.musicId = str;
        this.progressCallback = downloadCallback;
        this.mixAsset = mixAsset;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        EffectDataDownloadJob effectDataDownloadJob = new EffectDataDownloadJob(downloader, musicId, progressCallback, mixAsset, (Continuation) continuation);
        effectDataDownloadJob.scope = obj;
        return (Continuation<Unit>) (Continuation) effectDataDownloadJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectAssetDownloader@f641.downloadData$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Pair pair = (Pair) scope;
        ValueTriple valueTriple = (ValueTriple) pair.getFirst();
        ValueTriple valueTriple2 = (ValueTriple) pair.getSecond();
        Effect effect = (Effect) valueTriple.getSecond();
        AVMusic aVMusic = (AVMusic) valueTriple2.getSecond();
        // Success needs both progress values to be exactly 100; if the effect is null at that
        // point, no callback fires at all.
        if (((Number) valueTriple.getFirst()).intValue() == 100 && ((Number) valueTriple2.getFirst()).intValue() == 100) {
            if (effect != null) {
                String str = musicId;
                // The else branch runs when musicId passes StringParser.isNotEmpty and music is
                // present, caching the music before success.
                if (!StringParser.isNotEmpty(str) || aVMusic == null) {
                    // 需要音乐却未取得音乐时，不回调结果
                    if (str != null && str.length() != 0) {
                        Unit unit = Unit.INSTANCE;
                        TraceLogger.end("EffectAssetDownloader@f641.downloadData$4");
                        return unit;
                    }
                    // Music that arrives without a requested id is still cached; with no music,
                    // nothing is cached, but success is still reported with null music.
                    if (aVMusic != null) {
                        ((LruCache) downloader.lruCache.getValue()).put(effect.getEffectId(), aVMusic);
                    }
                } else {
                    ((LruCache) downloader.lruCache.getValue()).put(effect.getEffectId(), aVMusic);
                }
                MixAsset mixAssetCopy$default = MixAsset.copy$default(mixAsset, new EffectMusicSource(effect, aVMusic), null, 13);
                DownloadCallback<MixAsset> downloadCallback = progressCallback;
                // The result is flagged only when both triples' third elements are true.
                boolean z = ((Boolean) valueTriple.getThird()).booleanValue() && ((Boolean) valueTriple2.getThird()).booleanValue();
                downloadCallback.onSuccess(mixAssetCopy$default, z);
            }
        } else if (effect != null && ((Number) valueTriple.getFirst()).intValue() == 100) {
            // Effect at 100 but music below 100 still reports success, with null music and only
            // the effect's flag.
            progressCallback.onSuccess(MixAsset.copy$default(mixAsset, new EffectMusicSource(effect, null), null, 13), ((Boolean) valueTriple.getThird()).booleanValue());
        } else {
            DownloadCallback<MixAsset> downloadCallback2 = progressCallback;
            String str2 = musicId;
            int iIntValue = ((Number) valueTriple.getFirst()).intValue();
            // Example: effect 60 and music 20 with a musicId give (int)(30.0 + 10.0) = 40; with no
            // musicId, the effect's 60 is sent as is. The cast truncates, so 33 and 34 give 33.5,
            // which becomes 33.
            int iIntValue2 = ((Number) valueTriple2.getFirst()).intValue();
            // 有音乐时，素材与音乐进度各占一半
            downloadCallback2.onProgress((str2 == null || str2.length() == 0) ? iIntValue : (int) ((iIntValue * 0.5f) + (iIntValue2 * 0.5f)));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectAssetDownloader@f641.downloadData$4");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
