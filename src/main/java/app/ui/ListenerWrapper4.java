/*
 * Adapts an optional IFetchEffectListener to the download progress listener interface. Each
 * callback is forwarded only when a listener was given, so a null listener makes every method a
 * no-op. Progress events reach the listener only if it also implements
 * IEffectDownloadProgressListener. Other listeners receive start, success and fail, but never
 * progress.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.common.task.IEffectPlatformBaseListener;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class ListenerWrapper4 implements IEffectDownloadProgressListener {
    public final IFetchEffectListener listener;

    public ListenerWrapper4(IFetchEffectListener iFetchEffectListener) {
        this.listener = iFetchEffectListener;
    }

    @Override
    public final void onStart(Effect effect) {
        IFetchEffectListener listener = this.listener;
        if (listener != null) {
            listener.onStart(effect);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // onSuccess is declared on the base listener interface, which accepts any Object result.
        IEffectPlatformBaseListener listener = this.listener;
        if (listener != null) {
            listener.onSuccess(obj);
        }
    }

    @Override
    public final void onFail(Effect effect, ExceptionResult result) {
        IFetchEffectListener listener = this.listener;
        if (listener != null) {
            listener.onFail(effect, result);
        }
    }

    @Override
    public final void onProgress(Effect effect, int i, long j) {
        IFetchEffectListener listener = this.listener;
        // A plain fetch listener drops progress updates here.
        if ((listener instanceof IEffectDownloadProgressListener) && listener != null) {
            ((IEffectDownloadProgressListener) listener).onProgress(effect, i, j);
        }
    }
}
