package app.ui;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Lets one action stand wherever an Iterable of actions is expected.
 */
public abstract class FlowAction implements Iterable<FlowAction>, KMappedMarker {
    // Always null, so iterating yields only this action.
    public final FlowAction next = null;

    @Override
    public final Iterator<FlowAction> iterator() {
        return new FlowActionIterator(this);
    }
}
