/*
 * Adapts platform download events to a LiveEffectCallback. It reports the LiveEffect given at
 * construction rather than the Effect the platform passes. Start, progress and failure are
 * forwarded only when a callback exists. Failure is also logged as an error with the effect and
 * the exception. Success logs the effect id, records the download with EffectDataFetcher, then
 * reports onDownloaded.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class LiveEffectDownloadListener2 implements IEffectDownloadProgressListener {
    public final LiveEffect liveEffect;
    /**
     * This may be null; then failure is still logged and success still recorded, but nothing is
     * reported.
     */
    public final LiveEffectCallback callback;

    public LiveEffectDownloadListener2(LiveEffect liveEffect2, EffectTaskContinuationListener effectTaskContinuationListener) {
        this.liveEffect = liveEffect2;
        this.callback = effectTaskContinuationListener;
    }

    @Override
    public final void onFail(Effect effect, ExceptionResult exceptionResult) {
        LiveEffectCallback liveEffectCallback = this.callback;
        if (liveEffectCallback != null) {
            // The callback is told before the error is logged.
            liveEffectCallback.onFail(this.liveEffect, exceptionResult);
        }
        Logger26.error("LiveEffectDataProvider", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetch effect ").append(effect).append(" error: ").append(exceptionResult)));
    }

    @Override
    public final void onProgress(Effect effect, int i, long j) {
        LiveEffectCallback liveEffectCallback = this.callback;
        if (liveEffectCallback != null) {
            liveEffectCallback.onProgress(this.liveEffect, i, j);
        }
    }

    @Override
    public final void onStart(Effect effect) {
        LiveEffectCallback liveEffectCallback = this.callback;
        if (liveEffectCallback != null) {
            liveEffectCallback.onStart(this.liveEffect);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // A null effect still reaches recordDownload, and the log line then shows a null id.
        Effect effect = (Effect) obj;
        ComposerLogger.start("LiveEffectDataProvider");
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("download effect success, effect_id: ").append(effect != null ? effect.getEffect_id() : null));
        ComposerLogger.lastMessage = "";
        EffectDataFetcher.createdSource.getClass();
        // The download is recorded before, and independently of, the callback, so it is noted even
        // when no callback exists.
        EffectDataFetcher.recordDownload(effect);
        LiveEffectCallback liveEffectCallback = this.callback;
        if (liveEffectCallback != null) {
            liveEffectCallback.onDownloaded(this.liveEffect);
        }
    }
}
