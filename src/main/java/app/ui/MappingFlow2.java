/*
 * Collects an upstream flow through a SwitchingFlowEmitter that pairs the caller's sink with the
 * stored transform. kind chooses both the type transform is cast to and the tag given to the
 * emitter. Suspension from upstream is passed back unchanged, and Unit is returned once collection
 * ends.
 */
package app.ui;

import Y.SwitchingFlowEmitter;

import kotlin.Unit;

public class MappingFlow2 implements FlowSource3 {
    // Selects which of the merged collect bodies runs.
    public final int kind;

    /**
     * Cast on each collect to ShareContactViewHolder3, ToggleViewHolder, ShareContactViewHolder2,
     * GroupInfoHelper or AdTrackEvent depending on kind; an object of another type throws
     * ClassCastException.
     */
    public Object transform;
    public Object upstream;

    public MappingFlow2(Object upstream, Object transform, int k) {
        super();
        this.kind = k;
        this.upstream = upstream;
        this.transform = transform;
    }

    /**
     * Kinds 0 to 5 map to emitter tags 0, 1, 2, 3, 9 and 11. Kinds 2 and 3 share the
     * ShareContactViewHolder2 cast and differ only in tag. Any other kind returns null without
     * collecting upstream.
     */
    @Override
    public final Object collect(FlowSink downstream, ContinuationHandle completion) {
        switch (kind) {
            case 0: {
                Object result = ((FlowSource3) upstream).collect(new SwitchingFlowEmitter(downstream, (ShareContactViewHolder3) transform, 0), completion);
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }

            }
            return Unit.INSTANCE;

            case 1: {
                Object result = ((FlowSource3) upstream).collect(new SwitchingFlowEmitter(downstream, (ToggleViewHolder) transform, 1), completion);
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }

            }
            return Unit.INSTANCE;

            case 2: {
                Object result = ((FlowSource3) upstream).collect(new SwitchingFlowEmitter(downstream, (ShareContactViewHolder2) transform, 2), completion);
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }
            }
            return Unit.INSTANCE;

            case 3: {
                Object result = ((FlowSource3) upstream).collect(new SwitchingFlowEmitter(downstream, (ShareContactViewHolder2) transform, 3), completion);
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }

            }
            return Unit.INSTANCE;

            case 4: {
                Object result = ((FlowSource3) upstream).collect(new SwitchingFlowEmitter(downstream, (GroupInfoHelper) transform, 9), completion);
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }

            }
            return Unit.INSTANCE;

            case 5: {
                Object result = ((FlowSource3) upstream).collect(new SwitchingFlowEmitter(downstream, (AdTrackEvent) transform, 11), completion);
                if (result == CoroutineMarkers.suspended()) {
                    return result;
                }

            }
            return Unit.INSTANCE;
        }
        return null;
    }
}
