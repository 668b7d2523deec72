/*
 * Hands a download result to a callback: the result's effect goes to onResult together with the
 * flag captured at construction, and a missing effect goes to onFail with the result's error code
 * and message. The flag lets the creator choose the second onResult argument instead of a fixed
 * value.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    f = "DefaultResourceProvider.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$downloadRes$3$1$1"
)
public final class DownloadResResultCoroutine extends SuspendLambda implements Function2 {

    public final DownloadResult<Effect> result;

    public final FetchCallback<Effect> callback;

    // Passed unchanged as the second argument of onResult; never read on the failure branch.
    public final boolean flag;


    public DownloadResResultCoroutine(DownloadResult<Effect> result, FetchCallback<? super Effect> callback, boolean flag, Continuation<? super DownloadResResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.result = result;
        this.callback = (FetchCallback<Effect>) callback;
        this.flag = flag;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadResResultCoroutine(this.result, this.callback, this.flag, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DownloadResResultCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DefaultResourceProvider@b5b8.downloadRes$3$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(value);
        // Neither result nor callback is null-checked, so both must be set; only the effect inside
        // result may be null.
        Effect effect = (Effect) this.result.effect;
        if (effect == null) {
            // There is no unzip-path check here, so any non-null effect counts as success.
            this.callback.onFail(this.result.errorCode, this.result.errorMessage);
        } else {
            this.callback.onResult(effect, this.flag);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultResourceProvider@b5b8.downloadRes$3$1$1");
        return unit;
    }
}
