/*
 * Turns effect-download listener events into ValueTriple values of (progress, effect, flag) sent
 * to one continuation: 0 on start, the raw percentage on progress, and 100 with the effect on
 * success. Failures resume the continuation with an EffectDownloadException instead. The effect is
 * non-null only in the success value, and the third slot is false in every value sent here.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectDownloadProgressAdapter implements IEffectDownloadProgressListener {
    public final CoroutineScope2<ValueTriple<Integer, ? extends Effect, Boolean>> continuation;

    public EffectDownloadProgressAdapter(CoroutineScope2<? super ValueTriple<Integer, ? extends Effect, Boolean>> continuation) {
        this.continuation = (CoroutineScope2<ValueTriple<Integer, ? extends Effect, Boolean>>) (CoroutineScope2) continuation;
    }

    @Override
    public final void onStart(Effect effect) {
        this.continuation.resume(new ValueTriple(Integer.valueOf(0), null, false));
    }

    @Override
    public final void onSuccess(Effect effect) {
        if (effect == null) {
            // A success that carries no effect becomes a failure with code -1, and no cleanup runs
            // on this path.
            this.continuation.resumeWithException(new EffectDownloadException(-1, "Effect is null"));
            return;
        }
        this.continuation.resume(new ValueTriple(Integer.valueOf(100), effect, false));
        // Cleanup runs only after the final value of 100 has been sent.
        CallbackCleanup.cleanup(this.continuation);
    }

    @Override
    public final void onFail(Effect effect, ExceptionResult result) {
        // result is dereferenced, so it must be non-null; for code 3 with message "timeout" the
        // text reads "effect failed: 3, timeout".
        this.continuation.resumeWithException(new EffectDownloadException(result.getErrorCode(), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("effect failed: ").append(result.getErrorCode()).append(", ").append(result.getMsg()))));
    }

    @Override
    public final void onProgress(Effect effect, int progress, long totalSize) {
        // totalSize is not used, and progress is passed through unchanged.
        this.continuation.resume(new ValueTriple(Integer.valueOf(progress), null, false));
    }
}
