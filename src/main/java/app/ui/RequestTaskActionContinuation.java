/*
 * A continuation frame for IncentiveTaskRequestsKt.requestTaskAction. On resume it flags itself in
 * label and calls requestTaskAction with zero and null arguments plus this frame. A suspended
 * marker is passed straight back; any other value is wrapped with Result.box_impl before it is
 * returned.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.util.TaskApiUtilsKt", f = "TaskApiUtils.kt", l = {211}, m = "requestTaskAction")
public final class RequestTaskActionContinuation extends ContinuationImpl {
	public Object result;
	public int label;

	public RequestTaskActionContinuation(Continuation<? super RequestTaskActionContinuation> continuation) {
		super((Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceSection.begin("TaskApiUtilsKt@ac6a.requestTaskAction$1");
		this.result = result;
		// The sign bit marks this call as a resume; the low bits keep the state number.
		this.label |= Integer.MIN_VALUE;
		Object requestTaskAction = IncentiveTaskRequestsKt.requestTaskAction(0, null, null, null, this);
		// The suspended marker must not be boxed, or the caller would take it as a finished result
		// instead of suspending.
		if (requestTaskAction == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			TraceSection.end("TaskApiUtilsKt@ac6a.requestTaskAction$1");
			return requestTaskAction;
		}
		// The finished value is boxed into a Result so it can be returned through this
		// Object-typed method.
		Object box_impl = Result.box_impl(requestTaskAction);
		TraceSection.end("TaskApiUtilsKt@ac6a.requestTaskAction$1");
		return box_impl;
	}
}
