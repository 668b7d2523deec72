/*
 * Resumption state for the suspending popup task on IntelligentPopupManager. On resume it saves
 * the result, sets the resume bit on label and calls runPopupTask again with itself as the
 * continuation, returning whatever that call returns.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.notification.utils.IntelligentPopupHelper", f = "IntelligentPopupHelper.kt", l = {119, 123, 132, 136, 141}, m = "doProcessPopupByIntelligence")
public final class ProcessPopupContinuation2 extends SuspendContinuationImpl {
	public final IntelligentPopupManager owner;
	public GuideOutPushParam state;
	public Function1 block;
	public int label;
	// Value the continuation was resumed with, kept for the suspending function to read.
	public Object result;

	public ProcessPopupContinuation2(IntelligentPopupManager owner, Continuation<? super ProcessPopupContinuation2> completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("IntelligentPopupHelper@68.doProcessPopupByIntelligence$1");
		this.result = result;
		// The sign bit tells the suspend function that it is being resumed
		this.label |= Integer.MIN_VALUE;
		Object result2 = owner.runPopupTask(null, null, this);
		TraceLogger.end("IntelligentPopupHelper@68.doProcessPopupByIntelligence$1");
		return result2;
	}
}
