/*
 * A continuation frame for IncentiveTaskRequestsKt.getCurrencyCode. Resuming it records the
 * result, flags the resume in label, and calls getCurrencyCode again with this frame. It returns
 * whatever that call returns, either the suspended marker or the code.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.util.TaskApiUtilsKt", f = "TaskApiUtils.kt", l = {283, 288}, m = "getCurrencyCode")
public final class GetCurrencyCodeContinuation extends ContinuationImpl {
	public Object result;
	public int label;

	public GetCurrencyCodeContinuation(Continuation<? super GetCurrencyCodeContinuation> continuation) {
		super((Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceSection.begin("TaskApiUtilsKt@ac6a.getCurrencyCode$1");
		this.result = obj;
		// The sign bit of label marks a resume, while its lower bits keep the saved state.
		this.label |= Integer.MIN_VALUE;
		Object currency = IncentiveTaskRequestsKt.getCurrencyCode(this);
		TraceSection.end("TaskApiUtilsKt@ac6a.getCurrencyCode$1");
		return currency;
	}
}
