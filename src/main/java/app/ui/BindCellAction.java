/*
 * Deferred bind step: invoke calls the container's binder with the stored marker, the container's
 * cell container, the position and the payloads, then returns Unit. Capturing these four values
 * lets the bind run later, as a Function0, with exactly the arguments given at construction.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemReusedContainer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BindCellAction extends LambdaBase implements Function0 {
    public final AssemReusedContainer<AssemCellContainer<Object, Object>, LiveMessageMarker> container;
    public final LiveMessageMarker marker;
    public final int position;
    public final List<Object> payloads;

    @Override
    public final Object invoke() {
        AssemReusedContainer<AssemCellContainer<Object, Object>, LiveMessageMarker> assemReusedContainer = this.container;
        assemReusedContainer.binder.bind(this.marker, (AssemCellContainer) assemReusedContainer.cellContainer, this.position, this.payloads);
        return Unit.INSTANCE;
    }

    public BindCellAction(AssemReusedContainer<AssemCellContainer<Object, Object>, LiveMessageMarker> assemReusedContainer, LiveMessageMarker liveMessageMarker, int i, List<? extends Object> list) {
        super(0);
        this.container = assemReusedContainer;
        this.marker = liveMessageMarker;
        this.position = i;
        // The list reference itself is stored, not a copy, so changes to it before invoke reach
        // the binder.
        this.payloads = (List<Object>) list;
    }
}
