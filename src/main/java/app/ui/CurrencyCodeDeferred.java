/*
 * A suspend lambda that produces a currency code string without suspending. It uses the shared
 * cached code from TaskApiUtilsKt when that code is non-empty, and otherwise asks the IapService
 * found through ServiceLocator26. Either way it logs the chosen code together with the configured
 * timeout, and returns the code as the lambda's value.
 */
package app.ui;

import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveCurrencyCodeTimeoutSettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.util.TaskApiUtilsKt$getCurrencyCode$deferred$1", f = "TaskApiUtils.kt", l = {}, m = "invokeSuspend")
public final class CurrencyCodeDeferred extends SuspendLambda implements Function2 {

	public CurrencyCodeDeferred(Continuation<? super CurrencyCodeDeferred> continuation) {
		super(2, (Continuation) continuation);
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new CurrencyCodeDeferred((Continuation) continuation);
	}

	@Override
	public Object invoke(Object scope, Object continuation) {
		return new CurrencyCodeDeferred((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		String currencyCode;
		TraceSection.begin("TaskApiUtilsKt@ac6a.getCurrencyCode$deferred$1");
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		ResultKt.throwOnFailure(obj);
		DeferredValue2 deferred = TaskApiUtilsKt.currencyCodeDeferred;
		String cachedCurrencyCode = TaskApiUtilsKt.cachedCurrencyCode;
		// The flag is 1 when the cache is null or empty, so null or "" leads to a service lookup,
		// while a cached "USD" is returned as is.
		if ((cachedCurrencyCode == null || cachedCurrencyCode.length() == 0 ? (char) 1 : (char) 0) != 0) {
			IapService iapService = null;
			try {
				// A lookup failure is swallowed and leaves iapService null, which the next step
				// treats the same as having no service.
				iapService = (IapService) ServiceLocator26.getService(IapService.class);
			} catch (Throwable th) {
				// service unavailable: fall back to an empty currency code
			}
			IapService iapService2 = iapService;
			currencyCode = iapService2 != null ? iapService2.getCurrencyCode() : null;
			// Both a missing service and a null code from the service become the empty string, so
			// the result is never null.
			if (currencyCode == null) {
				currencyCode = "";
			}
		} else {
			currencyCode = cachedCurrencyCode;
		}
		// Logged on every call, whether the code came from the cache or the service, along with
		// the current timeoutMs value.
		Logger26.log("requestTaskInfoInternal", "timeout: currency_code=" + currencyCode + ", timeout_value=" + LiveCurrencyCodeTimeoutSettings.INSTANCE.timeoutMs());
		TraceSection.end("TaskApiUtilsKt@ac6a.getCurrencyCode$deferred$1");
		return currencyCode;
	}
}
