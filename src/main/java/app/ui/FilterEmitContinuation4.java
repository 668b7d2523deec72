/*
 * A continuation frame for DowngradeDecisionFilter.emit, used on the module-subscription path. On
 * resume it saves the result, marks label with the sign bit, and calls emit again with itself. It
 * returns emit's result unchanged, whether that is the suspended marker or a finished value.
 */
package app.ui;

import Y.DowngradeDecisionFilter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.broadcast.stablemode.LiveAnchorDowngradeBus$subscribeModule$1$invokeSuspend$$inlined$filter$2$2", f = "LiveAnchorDowngradeBus.kt", l = {223}, m = "emit")
public final class FilterEmitContinuation4 extends ContinuationImpl {
	public Object result;
	public int label;
	public final DowngradeDecisionFilter downgradeFilter;

	public FilterEmitContinuation4(DowngradeDecisionFilter downgradeFilter2, Continuation continuation) {
		super(continuation);
		this.downgradeFilter = downgradeFilter2;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceSection.begin("LiveAnchorDowngradeBus@2e07.subscribeModule$1$invokeSuspend$$inlined$filter$2$2$1");
		this.result = obj;
		// The sign bit tells emit that this is a resume, and the low bits still carry the state
		// reached before suspending.
		this.label |= Integer.MIN_VALUE;
		// No new value is emitted here, hence null; the pending emit continues from the state kept
		// in this frame.
		Object emit = this.downgradeFilter.emit(null, this);
		TraceSection.end("LiveAnchorDowngradeBus@2e07.subscribeModule$1$invokeSuspend$$inlined$filter$2$2$1");
		return emit;
	}
}
