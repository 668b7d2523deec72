/*
 * A continuation frame for a suspending emit on a DispatchCollector. Resuming it stores the
 * result, sets the resume flag in label, and calls the collector's emit again with this frame. It
 * then returns emit's result directly, so a further suspension propagates to the caller.
 */
package app.ui;

import Y.DispatchCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.broadcast.stablemode.LiveAnchorDowngradeBus$subscribeModule$1$invokeSuspend$$inlined$filter$1$2", f = "LiveAnchorDowngradeBus.kt", l = {223}, m = "emit")
public final class FilterEmitContinuation5 extends ContinuationImpl {
	public Object result;
	public int label;
	public final DispatchCollector dispatchCollector;

	public FilterEmitContinuation5(DispatchCollector dispatchCollector2, Continuation continuation) {
		super(continuation);
		this.dispatchCollector = dispatchCollector2;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceSection.begin("LiveAnchorDowngradeBus@2e07.subscribeModule$1$invokeSuspend$$inlined$filter$1$2$1");
		this.result = obj;
		// The sign bit marks a resume; the lower bits keep the state number from before the
		// suspension.
		this.label |= Integer.MIN_VALUE;
		// Null stands in no value here: the call continues the earlier emit through this frame
		// rather than sending a new one.
		Object emit = this.dispatchCollector.emit(null, this);
		TraceSection.end("LiveAnchorDowngradeBus@2e07.subscribeModule$1$invokeSuspend$$inlined$filter$1$2$1");
		return emit;
	}
}
