/*
 * Bridges an effect-list fetch to EffectListHelper.finishList. On success it passes the first
 * effect of the returned list, and on failure or a null list it passes null. The helper always
 * receives the same listener and emitter pair.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class EffectListFetchListener5 implements IFetchEffectListListener {

    public final DownloadListener4<DownloadEvent2> emitter;
    public final Emitter<DownloadResult9> observer;

    public EffectListFetchListener5(DownloadListener4<DownloadEvent2> emitter, Emitter<DownloadResult9> observer) {
        this.emitter = emitter;
        this.observer = observer;
    }

    @Override
    public final void onSuccess(Object result) {
        List nextEffects = (List) result;
        // A null list skips ListUtils17.first and sends null, which is what a failure sends too.
        EffectListHelper.finishList(this.emitter, this.observer, nextEffects != null ? (Effect) ListUtils17.first(nextEffects) : null);
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        // The failure details are dropped, so to the helper a failure looks the same as a null
        // list.
        EffectListHelper.finishList(this.emitter, this.observer, null);
    }
}
