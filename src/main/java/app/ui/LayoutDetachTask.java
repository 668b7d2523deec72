/*
 * Zero-argument task that, when invoked, asks the owner's windowCallback to detach that same
 * owner, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutDetachTask extends Lambda implements Function0<Object> {
    /**
     * The layout view passed to the detach call both as the callback's owner and as its argument.
     */
    public final /* synthetic */ LayoutView_TTLiveCoreImplWrapper owner;

    public LayoutDetachTask(LayoutView_TTLiveCoreImplWrapper layoutView) {
        super(0);
        owner = layoutView;
    }

    @Override
    public final Object invoke() {
        LayoutView_TTLiveCoreImplWrapper layoutView = owner;
        layoutView.windowCallback.detach(layoutView);
        return Unit.INSTANCE;
    }
}
