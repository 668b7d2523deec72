/*
 * Wraps an upstream flow so that collecting it sends every value through a downstream adapter
 * chosen by kind. The constructor stores kind and upstream. collect casts upstream to FlowSource3
 * and wraps the caller's sink. For kind 2 the wrapper is a SwitchingFlowEmitter with a fresh
 * counter; every other kind uses a TaggedFlowCollector with a fixed tag. The same completion
 * handle is forwarded each time.
 */
package app.ui;

import Y.SwitchingFlowEmitter;
import Y.TaggedFlowCollector;

import kotlin.Unit;

public class ActionFlow implements FlowSource3 {
    // Selects which of the merged collect bodies runs.
    public final int kind;

    /**
     * Held as Object but cast to FlowSource3 on every collect, so it must implement that interface
     * or collect throws ClassCastException.
     */
    public Object upstream;

    public ActionFlow(Object upstream, int k) {
        super();
        this.kind = k;
        this.upstream = upstream;
    }

    /**
     * Returns the suspension marker when upstream suspended and Unit when upstream finished. For a
     * kind outside 0 to 8 it returns null without collecting upstream at all.
     */
    @Override
    public final Object collect(FlowSink downstream, ContinuationHandle completion) {
        switch (kind) {
            case 0: {
                Object result = ((FlowSource3) upstream).collect(new TaggedFlowCollector(downstream, 14), completion);
                // Passing the marker back unchanged lets the caller suspend and later resume
                // through completion; every case below repeats this pattern with its own tag.
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }

            }
            return Unit.INSTANCE;

            case 1: {
                Object result = ((FlowSource3) upstream).collect(new TaggedFlowCollector(downstream, 15), completion);
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }

            }
            return Unit.INSTANCE;

            case 2: {
                // A new IntHolder per call keeps the counter private to this one collection, so
                // collecting the same ActionFlow twice starts each run from a fresh holder.
                IntHolder counter = new IntHolder();

                Object result = ((FlowSource3) upstream).collect(new SwitchingFlowEmitter(downstream, counter, 5), completion);

                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }

            }

            return Unit.INSTANCE;

            case 3: {
                Object result = ((FlowSource3) upstream).collect(new TaggedFlowCollector(downstream, 30), completion);
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }

            }
            return Unit.INSTANCE;


            case 4: {
                Object result = ((FlowSource3) upstream).collect(new TaggedFlowCollector(downstream, 32), completion);
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }

            }
            return Unit.INSTANCE;



            case 5: {
                Object result = ((FlowSource3) upstream).collect(new TaggedFlowCollector(downstream, 37), completion);
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }

            }
            return Unit.INSTANCE;

            case 6: {
                Object result = ((FlowSource3) upstream).collect(new TaggedFlowCollector(downstream, 41), completion);
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }

            }
            return Unit.INSTANCE;

            case 7: {
                Object result = ((FlowSource3) upstream).collect(new TaggedFlowCollector(downstream, 43), completion);
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }

            }
            return Unit.INSTANCE;

            case 8: {
                Object result = ((FlowSource3) upstream).collect(new TaggedFlowCollector(downstream, 45), completion);
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }
            }

            return Unit.INSTANCE;
        }
        return null;
    }
}
