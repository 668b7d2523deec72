/*
 * Wraps a FeatureDecisionFlow so that collecting it collects the upstream through a
 * DowngradeDecisionFilter, built from the downstream collector, the inverted flag and the constant
 * 0.
 */
package app.ui;

import Y.DowngradeDecisionFilter;

import com.bytedance.android.live.broadcast.stablemode.ModuleDecision;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredModuleDecisionFlow implements FlowSource3<ModuleDecision> {
	public final FlowSource3 upstream;
	public final boolean inverted;

	public FilteredModuleDecisionFlow(FeatureDecisionFlow upstream, boolean inverted) {
		this.upstream = upstream;
		this.inverted = inverted;
	}

	@Override
	public Object collect(FlowCollector collector, Continuation continuation) {
		Object result = this.upstream.collect(new DowngradeDecisionFilter(collector, this.inverted, 0), continuation);
		// The suspended marker is returned unchanged so suspension propagates to the caller; a
		// finished collection yields Unit.
		return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
	}
}
