/*
 * Coroutine block that delivers an already-built TokenInfo3 to its callback. It does no reporting.
 * create binds a copy of the callback and token to a new completion, and invoke runs that copy's
 * invokeSuspend right away with Unit. The block never suspends and returns Unit once the callback
 * returns.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
        c = "com.bytedance.sdk.account.OneTapLoginTokenApi$Companion$getCachedTokenInfoHelper$1$2",
        f = "OneTapLoginTokenApi.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CachedTokenInfoDelivery extends SuspendBlock implements Function2 {
    public final Function1<TokenInfo3, Unit> callback;
    public final TokenInfo3 tokenInfo;

    public CachedTokenInfoDelivery(Function1<? super TokenInfo3, Unit> callback, TokenInfo3 tokenInfo,
            CoroutineContinuation<? super CachedTokenInfoDelivery> completion) {
        super(2, (CoroutineContinuation) completion);
        this.callback = (Function1<TokenInfo3, Unit>) callback;
        this.tokenInfo = tokenInfo;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        // The token object itself is passed on, not rebuilt, so the callback receives the same
        // instance this block was given.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) (new CachedTokenInfoDelivery(this.callback, this.tokenInfo, (CoroutineContinuation) completion));
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CachedTokenInfoDelivery) this.create(value, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("OneTapLoginTokenApi$Companion@5ea4.getCachedTokenInfoHelper$1$2");
        SuspendIntrinsics.getCoroutineSuspended();

        // The resume value is checked first, so a failed resume skips the callback.
        ResultUtils.throwOnFailure(value);
        this.callback.invoke(this.tokenInfo);
        Unit result = Unit.INSTANCE;
        TraceLogger.end("OneTapLoginTokenApi$Companion@5ea4.getCachedTokenInfoHelper$1$2");
        return result;
    }
}
