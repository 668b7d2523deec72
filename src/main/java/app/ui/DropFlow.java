/*
 * Flow wrapper that collects its upstream through a DropCollector, giving it a fresh IntHolder and
 * a fixed value of 1 each time.
 */
package app.ui;

import kotlin.Unit;

public final class DropFlow implements FlowSource3 {
    public final FlowSource3 upstream;
    public final int bufferSize;

    public DropFlow(FlowSource3 upstream) {
        this.upstream = upstream;
        this.bufferSize = 1;
    }

    @Override // app.ui.FlowSource3
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A new holder per collect call keeps separate collections from sharing a count.
        IntHolder intHolder = new IntHolder();
        Object collect = this.upstream.collect(new DropCollector<>(intHolder, this.bufferSize, collector), continuation);
        // The suspended marker is passed back unchanged so the caller suspends; otherwise
        // collection has finished and Unit is returned.
        return collect == IntrinsicsJvm.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
