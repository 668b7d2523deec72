/*
 * Coroutine block that ends a cached-token lookup on timeout. It reports the result with
 * TIMEOUT_ERROR, zero accounts and the elapsed time, then gives the callback an ErrorResult11 with
 * the same code, the tag and the version id. create copies the captured fields into a new instance
 * tied to the fresh completion, and invoke runs that copy's invokeSuspend at once with Unit. It
 * carries no hasTtLogin, and passes no extras map.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
        c = "com.bytedance.sdk.account.OneTapLoginTokenApi$Companion$getCachedTokenInfoHelper$1$3",
        f = "OneTapLoginTokenApi.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CachedTokenTimeoutDelivery extends SuspendBlock implements Function2 {
    public final boolean isGetAll;
    public final String versionId;
    public final boolean isRedirected;
    // Start time in milliseconds. For example, a start of 10_000 and a report at 15_020 send a
    // duration of 5_020.
    public final long startMillis;
    public final Function1<TokenInfo3, Unit> callback;
    public final String tag;

    public CachedTokenTimeoutDelivery(boolean isGetAll, String versionId, boolean isRedirected, long startMillis,
            Function1<? super TokenInfo3, Unit> callback, String tag, CoroutineContinuation<? super CachedTokenTimeoutDelivery> completion) {
        super(2, (CoroutineContinuation) completion);
        this.isGetAll = isGetAll;
        this.versionId = versionId;
        this.isRedirected = isRedirected;
        this.startMillis = startMillis;
        this.callback = (Function1<TokenInfo3, Unit>) callback;
        this.tag = tag;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) (new CachedTokenTimeoutDelivery(this.isGetAll, this.versionId, this.isRedirected, this.startMillis, this.callback, this.tag, (CoroutineContinuation) completion));
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CachedTokenTimeoutDelivery) this.create(value, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("OneTapLoginTokenApi$Companion@5ea4.getCachedTokenInfoHelper$1$3");
        SuspendIntrinsics.getCoroutineSuspended();

        // The resume value is checked first, so a failed resume stops before the report and the
        // callback.
        ResultUtils.throwOnFailure(value);
        // The launch-ahead timestamp is null, so reportCachedTokenResult leaves tt_launch_ahead
        // out of the JSON.
        OneTapLoginTokenUtils.reportCachedTokenResult(this.isGetAll,
                0, this.versionId, this.isRedirected, System.currentTimeMillis() - this.startMillis,
                LoginErrorCode.TIMEOUT_ERROR.getErrorCode(), "timeout querying content resolver",
                null);
        // The callback runs only after the report, so tracking does not depend on the callback
        // succeeding.
        this.callback.invoke(
                new ErrorResult11((LoginErrorCode) LoginErrorCode.TIMEOUT_ERROR, 0, (String) null, this.tag, this.versionId, null, 38));
        Unit result = Unit.INSTANCE;
        TraceLogger.end("OneTapLoginTokenApi$Companion@5ea4.getCachedTokenInfoHelper$1$3");
        return result;
    }
}
