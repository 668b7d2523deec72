/*
 * A continuation frame for IncentiveTaskRequestsKt.requestTaskInfo. On resume it stores the
 * result, flags label, and calls requestTaskInfo with zero, null and false arguments plus this
 * frame. A suspended marker is returned as is, and any finished value is boxed with
 * Result.box_impl.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.util.TaskApiUtilsKt", f = "TaskApiUtils.kt", l = {65}, m = "requestTaskInfo")
public final class RequestTaskInfoContinuation extends ContinuationImpl {
	public Object result;
	public int label;

	public RequestTaskInfoContinuation(Continuation<? super RequestTaskInfoContinuation> continuation) {
		super((Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceSection.begin("TaskApiUtilsKt@ac6a.requestTaskInfo$1");
		this.result = result;
		// OR-ing in the sign bit marks a resume without losing the saved state in the lower bits.
		this.label |= Integer.MIN_VALUE;
		Object requestTaskInfo = IncentiveTaskRequestsKt.requestTaskInfo(0, 0, 0, 0, 0L, 0L, null, null, null, null, this, false, false);
		// The trace section is closed on both exits, so a suspension does not leave it open.
		if (requestTaskInfo == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			TraceSection.end("TaskApiUtilsKt@ac6a.requestTaskInfo$1");
			return requestTaskInfo;
		}
		// Only a completed value is boxed; the marker above has to reach the caller unwrapped.
		Object box_impl = Result.box_impl(requestTaskInfo);
		TraceSection.end("TaskApiUtilsKt@ac6a.requestTaskInfo$1");
		return box_impl;
	}
}
