/*
 * Suspend lambda that resolves a currency code. It uses the cached NetworkChecker9.currencyCode
 * when that is non-empty; otherwise it asks an IapService looked up through ServiceLocator26. It
 * logs the result and returns it. create builds a fresh instance and invoke runs one immediately
 * with Unit. The body never suspends, so the code comes back directly.
 */
package app.ui;

import com.bytedance.android.live.iap.service.IapService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@ContinuationMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.util.TaskApiUtilsKt$getCurrencyCode$3", f = "TaskApiUtils.kt", l = {}, m = "invokeSuspend")
public final class CurrencyCodeContinuation2 extends SuspendLambdaBase implements Function2 {
    // Arity 2 matches Function2; the lambda captures nothing, so create ignores its first
    // argument.
    public CurrencyCodeContinuation2(CoroutineContinuation<? super CurrencyCodeContinuation2> continuation) {
        super(2, (CoroutineContinuation) continuation);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CurrencyCodeContinuation2((CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContinuation continuation = (CoroutineContinuation) obj2;
        return new CurrencyCodeContinuation2(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TaskApiUtilsKt@ac6a.getCurrencyCode$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If resumed with a failure result, rethrows it before any lookup.
        ResultUtils.throwOnFailure(obj);
        CurrencySettings settings = NetworkChecker9.settings;
        String str = NetworkChecker9.currencyCode;
        // An empty cached code counts as missing and triggers the service lookup.
        if (str == null || str.length() == 0) {
            str = null;
            ServiceBase service = null;
            // Any Throwable from the lookup is swallowed, leaving the service null and the code
            // unresolved.
            try {
                service = ServiceLocator26.get(IapService.class);
            } catch (Throwable unused) {
            }
            IapService iapService = (IapService) service;
            if (iapService != null) {
                str = iapService.getCurrencyCode();
            }
            // With no cached code and no service, or a service returning null, the result becomes
            // the empty string, so the lambda never returns null.
            if (str == null) {
                str = "";
            }
        }
        // Logs the resolved code under the requestTaskInfoInternal tag with a "default: " prefix,
        // even when it is empty.
        Logger26.log("requestTaskInfoInternal", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("default: ").append(str)));
        TraceLogger.end("TaskApiUtilsKt@ac6a.getCurrencyCode$3");
        return str;
    }
}
