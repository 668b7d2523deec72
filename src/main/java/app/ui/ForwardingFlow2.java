/*
 * Forwards collection to an upstream flow source, wrapping the downstream collector in a
 * MediaPickerCollector. Kind 0 builds the wrapper with mode 3 and kind 1 with mode 5.
 */
package app.ui;

import Y.MediaPickerCollector;

import kotlin.Unit;

public class ForwardingFlow2 implements FlowSource3 {
    public final int kind;
    public Object upstream;

    public ForwardingFlow2(Object upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    public static final Object collectWrappedMode3(ForwardingFlow2 self, ValueCollector collector, CoroutineContinuation continuation) {
        Object result = ((FlowSource3) self.upstream).collect(new MediaPickerCollector(collector, 3), continuation);
        // If the upstream suspended, the suspension marker is passed back so the caller resumes
        // later; otherwise collection finished and Unit is returned.
        if (result == CoroutineMarkers.suspendedMarker()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Object collectWrappedMode5(ForwardingFlow2 self, ValueCollector collector, CoroutineContinuation continuation) {
        Object result = ((FlowSource3) self.upstream).collect(new MediaPickerCollector(collector, 5), continuation);
        if (result == CoroutineMarkers.suspendedMarker()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object collect(ValueCollector collector, CoroutineContinuation continuation) {
        switch (kind) {
            case 0:
                return collectWrappedMode3(this, collector, continuation);
            case 1:
                return collectWrappedMode5(this, collector, continuation);
            // Any other kind returns null without collecting from upstream.
            default:
                return null;
        }
    }
}
