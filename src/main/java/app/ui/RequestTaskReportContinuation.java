/*
 * A continuation frame for IncentiveTaskRequestsKt.requestTaskReport. Resuming it saves the
 * result, flags label, and calls requestTaskReport with null and zero arguments plus this frame.
 * The suspended marker passes through, and a finished value comes back boxed by Result.box_impl.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.util.TaskApiUtilsKt", f = "TaskApiUtils.kt", l = {307}, m = "requestTaskReport")
public final class RequestTaskReportContinuation extends ContinuationImpl {
	public Object result;
	public int label;

	public RequestTaskReportContinuation(Continuation<? super RequestTaskReportContinuation> continuation) {
		super((Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceSection.begin("TaskApiUtilsKt@ac6a.requestTaskReport$1");
		this.result = result;
		// The sign bit tells the callee that this is a resume; the state number stays in the low
		// bits.
		this.label |= Integer.MIN_VALUE;
		Object requestTaskValue = IncentiveTaskRequestsKt.requestTaskReport(null, 0L, 0L, this);
		// Boxing the marker would hide the suspension from the caller, so it is returned before
		// boxing.
		if (requestTaskValue == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			TraceSection.end("TaskApiUtilsKt@ac6a.requestTaskReport$1");
			return requestTaskValue;
		}
		// Wraps the completed value as a Result for the Object-typed return.
		Object box_impl = Result.box_impl(requestTaskValue);
		TraceSection.end("TaskApiUtilsKt@ac6a.requestTaskReport$1");
		return box_impl;
	}
}
