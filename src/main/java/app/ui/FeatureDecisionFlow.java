/*
 * A flow of ModuleDecision values that wraps an upstream flow: collecting it collects the upstream
 * through a ModuleFeatureCollector built from the downstream collector, the stored feature string
 * and the constant 1.
 */
package app.ui;

import Y.ModuleFeatureCollector;

import com.bytedance.android.live.broadcast.stablemode.ModuleDecision;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class FeatureDecisionFlow implements FlowSource3<ModuleDecision> {
	public final FlowSource3 upstream;
	public final String feature;

	public FeatureDecisionFlow(String feature, EventFlow2 eventFlow2) {
		this.upstream = eventFlow2;
		this.feature = feature;
	}

	@Override
	public Object collect(FlowCollector downstream, Continuation eventFlow2) {
		Object result = this.upstream.collect(new ModuleFeatureCollector(downstream, this.feature, 1), eventFlow2);
		// The suspended marker is passed back unchanged so the caller suspends as well; any other
		// completion is reported as Unit.
		return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
	}
}
