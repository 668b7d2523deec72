/*
 * Flow wrapper that, when collected, collects the StateFlowSource through an
 * AwemeIdFilterCollector built from the downstream collector and the
 * CaptionDisplayStateController. If collect returns the same object as _07td.LJFF(), that object
 * is passed back. Any other result becomes Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;

public final class CaptionStateFlowFilter implements FlowSource3<TranslationOverride> {
    public final FlowSource3 register;
    public final CaptionDisplayStateController search;

    public CaptionStateFlowFilter(StateFlowSource flow, CaptionDisplayStateController controller) {
        this.register = flow;
        this.search = controller;
    }

    @Override
    public final Object collect(final _02e8 collector, final _03KS continuation) {
        final Object collect = this.register.collect(new AwemeIdFilterCollector<>(collector, this.search), continuation);
        if (collect == _07td.LJFF()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
