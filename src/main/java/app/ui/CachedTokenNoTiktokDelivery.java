/*
 * Coroutine block that reports a lookup failure to its callback as an ErrorResult11 with
 * LoginErrorCode.NO_AVAILABLE_TT_INSTALLED, the tag and the version id. Unlike the timeout and
 * error blocks, it sends no tracking event and no extras map. create rebuilds the block around a
 * new completion, and invoke runs that copy's invokeSuspend immediately with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
        c = "com.bytedance.sdk.account.OneTapLoginTokenApi$Companion$getCachedTokenInfoHelper$1$1",
        f = "OneTapLoginTokenApi.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CachedTokenNoTiktokDelivery extends SuspendBlock implements Function2 {
    public final String tag;
    public final String versionId;
    public final Function1<TokenInfo3, Unit> callback;

    // The argument order differs from the sibling blocks: the completion comes before the
    // callback, and the constructor passes it straight to the superclass.
    public CachedTokenNoTiktokDelivery(String tag, String versionId, CoroutineContinuation completion, Function1 callback) {
        super(2, completion);
        this.callback = callback;
        this.tag = tag;
        this.versionId = versionId;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        Function1<TokenInfo3, Unit> callback = this.callback;
        // The arguments follow the constructor's order, with the completion third, so swapping
        // them would misbind the callback.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) (new CachedTokenNoTiktokDelivery(this.tag, this.versionId, completion, callback));
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CachedTokenNoTiktokDelivery) this.create(value, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("OneTapLoginTokenApi$Companion@5ea4.getCachedTokenInfoHelper$1$1");
        SuspendIntrinsics.getCoroutineSuspended();

        ResultUtils.throwOnFailure(value);
        // The extras argument is null here, unlike the internal-error path, which builds a map.
        this.callback.invoke(
                new ErrorResult11((LoginErrorCode) LoginErrorCode.NO_AVAILABLE_TT_INSTALLED, 0, (String) null, this.tag, this.versionId, null, 38));
        Unit result = Unit.INSTANCE;
        TraceLogger.end("OneTapLoginTokenApi$Companion@5ea4.getCachedTokenInfoHelper$1$1");
        return result;
    }
}
