/*
 * Maps a download result onto a callback that may be null: a present effect is sent to onResult
 * with false, and an absent one goes to onFail with code -1 and an empty message. The result
 * object is required, while the callback is optional and is checked on each branch.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    f = "DefaultResourceProvider.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$downloadEffectById$3$effect$1$2$1"
)
public final class EffectFetchResultCoroutine extends SuspendLambda implements Function2 {

    // Dereferenced in invokeSuspend without a check, so a null result would throw there.
    public final DownloadResult<Effect> result;

    public final FetchCallback<Effect> callback;


    public EffectFetchResultCoroutine(DownloadResult<Effect> result, FetchCallback<? super Effect> callback, Continuation<? super EffectFetchResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.result = result;
        // The unchecked cast narrows the wildcard so onResult accepts an Effect.
        this.callback = (FetchCallback<Effect>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EffectFetchResultCoroutine(this.result, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EffectFetchResultCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.downloadEffectById$3$effect$1$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        // Error details held in the result are not read; on this path failure is always reported
        // as -1.
        Effect effect = (Effect) this.result.effect;
        if (effect != null) {
            FetchCallback<Effect> callback = this.callback;
            if (callback != null) {
                callback.onResult(effect, false);
            }
        } else {
            // A null callback on this branch means the failure goes unreported.
            FetchCallback<Effect> callback = this.callback;
            if (callback != null) {
                callback.onFail(-1, "");
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.downloadEffectById$3$effect$1$2$1");
        return unit;
    }
}
