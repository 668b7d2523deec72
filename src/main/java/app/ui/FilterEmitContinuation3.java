/*
 * A continuation frame for a suspending emit on a ModuleFeatureCollector. Resuming it records the
 * incoming result, sets the resume flag in label, and re-enters the collector's emit with this
 * same frame. Whatever emit returns is passed straight back, whether that is the suspended marker
 * or a completed value.
 */
package app.ui;

import Y.ModuleFeatureCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.broadcast.stablemode.LiveAnchorDowngradeBus$subscribeFeature$job$1$invokeSuspend$$inlined$filter$1$2", f = "LiveAnchorDowngradeBus.kt", l = {223}, m = "emit")
public final class FilterEmitContinuation3 extends ContinuationImpl {
	public Object result;
	public int label;
	public final ModuleFeatureCollector moduleFeatureCollector;

	public FilterEmitContinuation3(ModuleFeatureCollector moduleFeatureCollector2, Continuation continuation) {
		super(continuation);
		this.moduleFeatureCollector = moduleFeatureCollector2;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceSection.begin("LiveAnchorDowngradeBus@2e07.subscribeFeature$job$1$invokeSuspend$$inlined$filter$1$2$1");
		this.result = obj;
		// OR-ing in Integer.MIN_VALUE flags the resume without losing the state number held in the
		// low bits.
		this.label |= Integer.MIN_VALUE;
		// Null is passed as the value since the earlier emit is continued through this frame
		// instead of starting a new one.
		Object emit = this.moduleFeatureCollector.emit(null, this);
		TraceSection.end("LiveAnchorDowngradeBus@2e07.subscribeFeature$job$1$invokeSuspend$$inlined$filter$1$2$1");
		return emit;
	}
}
