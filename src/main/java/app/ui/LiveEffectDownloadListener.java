/*
 * Adapts the effect manager's download progress callbacks to a LiveEffectCallback for one stored
 * object. Each event forwards the stored object rather than the Effect the manager passes. The
 * object is cast to LiveEffect when it is one and becomes null otherwise. Progress values and
 * failure results pass through unchanged, and success maps to onDownloaded.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class LiveEffectDownloadListener implements IEffectDownloadProgressListener {
    public final LiveEffectCallback callback;
    /**
     * Held as Object, so any value is accepted; callbacks receive null for anything that is not a
     * LiveEffect.
     */
    public final Object liveEffect;

    public LiveEffectDownloadListener(LiveEffectCallback liveEffectCallback, Object obj) {
        this.callback = liveEffectCallback;
        this.liveEffect = obj;
    }

    @Override
    public final void onFail(Effect effect, ExceptionResult exceptionResult) {
        LiveEffectCallback liveEffectCallback = this.callback;
        Object obj = this.liveEffect;
        liveEffectCallback.onFail(obj instanceof LiveEffect ? (LiveEffect) obj : null, exceptionResult);
    }

    @Override
    public final void onProgress(Effect effect, int i, long j) {
        LiveEffectCallback liveEffectCallback = this.callback;
        Object obj = this.liveEffect;
        liveEffectCallback.onProgress(obj instanceof LiveEffect ? (LiveEffect) obj : null, i, j);
    }

    @Override
    public final void onStart(Effect effect) {
        LiveEffectCallback liveEffectCallback = this.callback;
        Object obj = this.liveEffect;
        liveEffectCallback.onStart(obj instanceof LiveEffect ? (LiveEffect) obj : null);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success payload is ignored; only the stored object is reported.
        LiveEffectCallback liveEffectCallback = this.callback;
        Object obj2 = this.liveEffect;
        liveEffectCallback.onDownloaded(obj2 instanceof LiveEffect ? (LiveEffect) obj2 : null);
    }
}
