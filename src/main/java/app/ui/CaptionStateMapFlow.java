/*
 * Flow wrapper over a CaptionStateFlowFilter. Collecting it collects the filter through an
 * AwemeMapCollector around the downstream collector, so items pass the filter and then the map.
 */
package app.ui;

import kotlin.Unit;

public final class CaptionStateMapFlow implements FlowSource3<OverwritePolicy> {
    public final FlowSource3 register;

    public CaptionStateMapFlow(CaptionStateFlowFilter source) {
        this.register = source;
    }

    @Override
    public final Object collect(final _02e8 collector, final _03KS continuation) {
        final Object collect = this.register.collect(new AwemeMapCollector<>(collector), continuation);
        if (collect == _07td.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
