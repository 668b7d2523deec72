/*
 * Wraps a Flow4 as a flow of ModuleDecision values. Collecting it hands the upstream a
 * DowngradeDecisionFilter built from the downstream collector, the inverted flag and the constant
 * 1.
 */
package app.ui;

import Y.DowngradeDecisionFilter;

import com.bytedance.android.live.broadcast.stablemode.ModuleDecision;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class ModuleDecisionFlow implements FlowSource3<ModuleDecision> {
	public final FlowSource3 upstream;
	public final boolean inverted;

	public ModuleDecisionFlow(Flow4 flow4, boolean inverted) {
		this.upstream = flow4;
		this.inverted = inverted;
	}

	@Override
	public Object collect(FlowCollector collector, Continuation flow4) {
		Object result = this.upstream.collect(new DowngradeDecisionFilter(collector, this.inverted, 1), flow4);
		// A suspended result is passed through untouched; any other completion is mapped to Unit.
		return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
	}
}
