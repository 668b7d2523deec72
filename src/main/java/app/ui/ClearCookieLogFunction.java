/*
 * Coroutine body that clears cookies and then logs at info level how many milliseconds have passed
 * since a start time captured by its creator. Errors from clearing or logging are caught and
 * wrapped instead of propagated, and the body returns Unit without suspending. invoke builds a
 * fresh copy through create, carrying the start time over, and runs it at once.
 */
package app.ui;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.cookie.IABClearCookieManager$doClearCookie$1", f = "IABClearCookieManager.kt", l = {}, m = "invokeSuspend")
public final class ClearCookieLogFunction extends SuspendLambda implements Function2 {
    public final long startTime;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IABClearCookieManager@6094.doClearCookie$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the value passed in on resume is a failure, before any work starts.
        ResultUtils.throwOnFailure(obj);
        long start = startTime;
        try {
            // getClass on the singleton only forces a null check before the static call.
            CookieClearer.INSTANCE.getClass();
            CookieClearer.clearCookies();
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("clearCookieDone, cost: ");
            newBuilder.append(System.currentTimeMillis() - start);
            ResultHolder.constructor_impl(BoxingUtils.boxInt(Log.i("IABClearCookieManager", StringBuilderUtils.build(newBuilder))));
        } catch (Throwable th) {
            // Errors stop here and never reach the caller, which still gets Unit.
            ResultHolder.constructor_impl(new ResultFailure(th));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IABClearCookieManager@6094.doClearCookie$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCookieLogFunction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 matches the (scope, continuation) pair that invoke receives.
    public ClearCookieLogFunction(long startTime, Continuation<? super ClearCookieLogFunction> continuation) {
        super(2, (Continuation) continuation);
        this.startTime = startTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearCookieLogFunction(this.startTime, (Continuation) continuation);
    }
}
