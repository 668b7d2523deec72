/*
 * Turns effect-manager download callbacks into DownloadEvent2 events on the listener. On success
 * or failure it hands the listener and the result emitter to EffectDownloadHelper to finish or
 * fail the download.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectDownloadListener14 implements IEffectDownloadProgressListener {

    public final DownloadListener4<DownloadEvent2> emitter;
    public final Emitter<DownloadResult9> observer;

    public EffectDownloadListener14(DownloadListener4<DownloadEvent2> emitter, Emitter<DownloadResult9> observer) {
        this.emitter = emitter;
        this.observer = observer;
    }

    @Override
    public final void onStart(Effect effect) {
        // The start event puts -102 where onProgress puts the real progress, and its total is 0.
        this.emitter.onNext(new DownloadEvent2(-101, -102, effect, 0L, null, 24));
    }

    @Override
    public final void onProgress(Effect effect, int progress, long total) {
        // Progress and total are forwarded as given, under the same -101 first value as the start
        // event.
        this.emitter.onNext(new DownloadEvent2(-101, progress, effect, total, null, 16));
    }

    @Override
    public final void onSuccess(Object result) {
        // finishDownload gets false here; EffectDownloadFinishCoroutine passes true to the same
        // helper.
        Effect effect = (Effect) result;
        EffectDownloadHelper.finishDownload(this.emitter, this.observer, effect, false);
    }

    @Override
    public final void onFail(Effect effect, ExceptionResult exceptionResult) {
        EffectDownloadHelper.failDownload(this.emitter, this.observer, effect, exceptionResult, 16);
    }
}
