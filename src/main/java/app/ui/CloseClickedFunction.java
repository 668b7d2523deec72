/*
 * Wraps AutoPickLoadingComponent.onCloseClicked as a one-argument Kotlin function bound to one
 * component, so the handler can be passed where a Function1 is expected.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseClickedFunction extends FunctionReferenceBase implements Function1 {
    public CloseClickedFunction(AutoPickLoadingComponent component) {
        super(1, component, AutoPickLoadingComponent.class, "onCloseClicked", "onCloseClicked(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object arg) {
        // A non-View argument fails this cast with ClassCastException before the handler runs.
        View view = (View)arg;
        ((AutoPickLoadingComponent)super.receiver).onCloseClicked(view);
        return Unit.INSTANCE;
    }
}
