/*
 * Derives a loading flag from effect, String, Boolean and carousel status flows. effectState
 * merges two sources: the first three flows combined through LoadingEventMapper, and the carousel
 * flow wrapped twice in IndexedFlow. When DelayConfig4 is enabled, loading is effectState
 * transformed with the delay and held as a state flow that starts at false. Otherwise loading is a
 * fixed false state.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectLoadingComponent2 implements ComponentApiG {
    public final FlowSource3<LoadingState> effectState;
    public final ValueState<Boolean> loading;

    public EffectLoadingComponent2(final FlowSource3<? extends Effect> flow, final FlowSource3<String> flow2, final FlowSource3<Boolean> flow3, final FlowSource3<? extends CarouselStatus> flow4, final CoroutineScope2 coroutineScope2, final DelayConfig4 delayConfig4) {
        super();
        final FlowSource3[] sources = new FlowSource3[2];
        // The arguments go in the order effect, Boolean flow, String flow, which differs from the
        // constructor's order.
        sources[0] = FlowUtils.combine(flow, flow3, flow2, new LoadingEventMapper(null));
        sources[1] = new IndexedFlow(new IndexedFlow(flow4, 5), 6);
        this.effectState = FlowUtils.merge(sources);
        ValueState<Boolean> loading;
        if (delayConfig4.isEnabled()) {
            final int delay = delayConfig4.getDelay();
            // Negative delays are clamped to zero, so -200 gives 0 ms and 300 gives 300 ms.
            final long duration = DurationUtils.toDuration(delay >= 0 ? delay : 0, TimeScale.MILLISECONDS);
            final FlowChain transform = FlowUtils.transform(this.effectState, new EffectLoadingFlatMapCoroutine(null, duration));
            // The new scope is built from the caller's scope together with the main dispatcher.
            final ScopeHolder createWith = CoroutineScopeFactory2.createWith(coroutineScope2, Dispatchers2.MAIN);
            final Boolean false1 = Boolean.FALSE;
            loading = FlowUtils.stateIn(transform, createWith, SharingModes.EAGERLY, false1);
        }
        else {
            loading = StateFlowSymbols.of(Boolean.FALSE);
        }
        this.loading = loading;
    }

    @Override
    public ValueState<Boolean> getLoading() {
        return loading;
    }
}
