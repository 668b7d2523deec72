/*
 * Wraps a caller's download listener so the owning repository's pendingItems lists the effects
 * whose download is under way. An effect is added on start and removed on success or failure. Each
 * event is then forwarded to the optional downstream listener, which may be null. Both outcomes
 * build a log line with the effect id. Success also records the downloaded effect with
 * EffectDataFetcher before forwarding.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.common.task.IEffectPlatformBaseListener;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectDownloadListener implements IEffectDownloadProgressListener {
    /**
     * pendingItems holds this LiveEffect, not the platform Effect that the callbacks receive.
     */
    public final LiveEffect liveEffect;
    public final LiveEffectRepositoryBase owner;
    public final IEffectDownloadProgressListener downstreamListener;

    public EffectDownloadListener(LiveEffectRepositoryBase liveEffectRepositoryBase, LiveEffect liveEffect, IEffectDownloadProgressListener iEffectDownloadProgressListener) {
        this.owner = liveEffectRepositoryBase;
        this.liveEffect = liveEffect;
        this.downstreamListener = iEffectDownloadProgressListener;
    }

    @Override
    public final void onFail(Effect effect, ExceptionResult exceptionResult) {
        // The effect is removed before forwarding, so the downstream listener already sees it as
        // no longer pending.
        this.owner.pendingItems.remove(this.liveEffect);
        ComposerLogger.start("EffectRepository");
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("download effect failed, effect_id: ").append(effect != null ? effect.getEffect_id() : null));
        ComposerLogger.lastMessage = "";
        IFetchEffectListener downstreamListener2 = this.downstreamListener;
        if (downstreamListener2 != null) {
            downstreamListener2.onFail(effect, exceptionResult);
        }
    }

    @Override
    public final void onProgress(Effect effect, int i, long j) {
        // Progress leaves pendingItems alone and is only forwarded.
        IEffectDownloadProgressListener iEffectDownloadProgressListener = this.downstreamListener;
        if (iEffectDownloadProgressListener != null) {
            iEffectDownloadProgressListener.onProgress(effect, i, j);
        }
    }

    @Override
    public final void onStart(Effect effect) {
        // pendingItems belongs to the owner, so every download started through the same repository
        // shares it.
        this.owner.pendingItems.add(this.liveEffect);
        IFetchEffectListener downstreamListener2 = this.downstreamListener;
        if (downstreamListener2 != null) {
            downstreamListener2.onStart(effect);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast accepts null; in that case the log shows a null id and null is recorded and
        // forwarded.
        Effect effect = (Effect) obj;
        this.owner.pendingItems.remove(this.liveEffect);
        ComposerLogger.start("EffectRepository");
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("download effect success, effect_id: ").append(effect != null ? effect.getEffect_id() : null));
        ComposerLogger.lastMessage = "";
        EffectDataFetcher.createdSource.getClass();
        // The download is recorded before the downstream listener hears of success, and whether or
        // not a listener exists.
        EffectDataFetcher.recordDownload(effect);
        IEffectPlatformBaseListener downstreamListener2 = this.downstreamListener;
        if (downstreamListener2 != null) {
            downstreamListener2.onSuccess(effect);
        }
    }
}
