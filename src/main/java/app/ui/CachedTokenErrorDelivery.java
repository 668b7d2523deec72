/*
 * Coroutine block that ends a cached-token lookup with an internal error. It first reports the
 * failure with zero accounts and the elapsed time, then hands the callback an ErrorResult11 built
 * from LoginErrorCode.INTERNAL_ERROR, the tag, the version id and an extras map. create copies
 * every captured field into a fresh instance bound to the new completion, and invoke runs that
 * copy's invokeSuspend at once with Unit. The block never suspends; it returns Unit after the
 * callback.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
  c = "com.bytedance.sdk.account.OneTapLoginTokenApi$Companion$getCachedTokenInfoHelper$1$4",
   f = "OneTapLoginTokenApi.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CachedTokenErrorDelivery extends SuspendBlock implements Function2 {
    public final boolean isGetAll;
    public final String versionId;
    public final boolean isRedirected;
    // Wall-clock start in milliseconds. The reported duration is System.currentTimeMillis() minus
    // this value, so a start of 1_000 and a now of 1_250 report 250.
    public final long startMillis;
    public final Function1<TokenInfo3, Unit> callback;
    public final String tag;
    public final Boolean hasTtLogin;

    public CachedTokenErrorDelivery(boolean isGetAll, String versionId, boolean isRedirected, long startMillis,
            Function1<? super TokenInfo3, Unit> callback, String tag, Boolean hasTtLogin,
            CoroutineContinuation<? super CachedTokenErrorDelivery> completion) {
        super(2, (CoroutineContinuation) completion);
        this.isGetAll = isGetAll;
        this.versionId = versionId;
        this.isRedirected = isRedirected;
        this.startMillis = startMillis;
        this.callback = (Function1<TokenInfo3, Unit>) callback;
        this.tag = tag;
        this.hasTtLogin = hasTtLogin;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        // The captured values are carried over unchanged, so the copy reports and delivers exactly
        // what this instance would.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) (new CachedTokenErrorDelivery(this.isGetAll, this.versionId, this.isRedirected, this.startMillis, this.callback, this.tag, this.hasTtLogin, (CoroutineContinuation) completion));
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CachedTokenErrorDelivery) this.create(value, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("OneTapLoginTokenApi$Companion@5ea4.getCachedTokenInfoHelper$1$4");
        SuspendIntrinsics.getCoroutineSuspended();

        // The resume value is checked before any work, so a failed resume leaves before anything
        // is reported or delivered.
        ResultUtils.throwOnFailure(value);
        // Reporting runs before the callback, so the event is tracked even if the callback throws.
        OneTapLoginTokenUtils.reportCachedTokenResult(this.isGetAll, 0, this.versionId, this.isRedirected, System.currentTimeMillis() - this.startMillis, LoginErrorCode.INTERNAL_ERROR.getErrorCode(), "error querying content resolver", null);

        // The extras map passes hasTtLogin and isRedirected as given and sets tt_launch_ahead and
        // m_device_id to null.
        this.callback.invoke(new ErrorResult11(LoginErrorCode.INTERNAL_ERROR,
                0, (String) null, this.tag, this.versionId,
                MapFactory.mapOf(new Pair[]{new Pair<>("has_tt_login", this.hasTtLogin),
                        new Pair<>("tt_launch_ahead", null), new Pair<>("is_redirected_back_from_tiktok", this.isRedirected),
                        new Pair<>("m_device_id", null)}), 6));
        Unit result = Unit.INSTANCE;
        TraceLogger.end("OneTapLoginTokenApi$Companion@5ea4.getCachedTokenInfoHelper$1$4");
        return result;
    }
}
