/*
 * Deferred action that, when invoked, passes a captured view, error info and pipeline source to
 * the onStart method of the owner's event forwarder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicLayoutDispatcher2 extends LambdaBase implements Function0<Unit> {
    public final LayoutLayerProxy owner;
    public final LayoutErrorInfo $slotSnapshot;
    public final LinkArchType $view;
    public final PipelineSource $logAction;

    public LinkMicLayoutDispatcher2(LayoutLayerProxy archLayoutUi, LinkArchType layoutMainView, LayoutErrorInfo layoutErrorInfo, PipelineSource pipelineSource) {
        super(0);
        this.owner = archLayoutUi;
        this.$view = layoutMainView;
        this.$slotSnapshot = layoutErrorInfo;
        this.$logAction = pipelineSource;
    }

    @Override
    public final Unit invoke() {
        // The forwarder is read from the owner when invoke runs. The arguments go in view, error
        // info, source order, which differs from the constructor's parameter order.
        this.owner.eventForwarder.onStart(this.$view, this.$slotSnapshot, this.$logAction);
        return Unit.INSTANCE;
    }
}
