/*
 * Wraps a download-progress listener for an effect: start, progress and failure are forwarded when
 * a listener exists. A success is first checked by confirming that the unzip path exists and that
 * the native MV integrity check returns 0. An effect that fails the check is submitted to a
 * background task and reported as failure -10002 instead of success.
 */
package app.ui;

import Y.ACallableS396S0100000_1;

import com.ss.android.ttve.nativePort.TEVideoUtils;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.common.task.IEffectPlatformBaseListener;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectDownloadCallback6 implements IEffectDownloadProgressListener {
    public final EffectDownloadHolder holder;
    public final IEffectDownloadProgressListener progressListener;

    public EffectDownloadCallback6(EffectDownloadHolder holder, MvApplyCallback callback) {
        this.holder = holder;
        // The apply callback serves as the progress listener for every forwarded call.
        this.progressListener = callback;
    }

    @Override
    public void onFail(Effect effect, ExceptionResult exceptionResult) {
        IFetchEffectListener listener = progressListener;
        if (listener != null) {
            listener.onFail(effect, exceptionResult);
        }
    }

    @Override
    public void onProgress(Effect effect, int progress, long total) {
        IEffectDownloadProgressListener listener = progressListener;
        if (listener != null) {
            listener.onProgress(effect, progress, total);
        }
    }

    @Override
    public void onStart(Effect effect) {
        IFetchEffectListener listener = progressListener;
        if (listener != null) {
            listener.onStart(effect);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Effect effect = (Effect) obj;
        // Works only as a null check: a null holder throws NullPointerException here.
        holder.getClass();
        boolean isValid = false;
        // A null effect or a missing unzip path counts as invalid without calling native code.
        if (effect != null && effect.getUnzipPath() != null) {
            String unzipPath = effect.getUnzipPath();
            if (FileUtils4.exists(unzipPath)) {
                int ret = TEVideoUtils.nativeCheckMVResourceIntegrity(unzipPath);
                if (ret == 0) {
                    isValid = true;
                }
            }
        }
        if (!isValid) {
            // The failed effect is submitted to the executor before the listener hears of it.
            TaskExecutor9.submit(new ACallableS396S0100000_1(effect, 0));
            IFetchEffectListener listener = progressListener;
            if (listener != null) {
                listener.onFail(effect, new ExceptionResult(-10002));
                // Returning keeps the listener from also getting onSuccess; with no listener,
                // control falls through and nothing is reported.
                return;
            }
        }
        IEffectPlatformBaseListener baseListener = progressListener;
        if (baseListener != null) {
            baseListener.onSuccess(effect);
        }
    }
}
