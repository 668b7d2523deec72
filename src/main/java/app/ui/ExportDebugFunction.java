/*
 * Wraps AutoPickLoadingComponent.handleExportDebug as a one-argument Kotlin function bound to one
 * component, so a click listener expecting a Function1 can call it.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExportDebugFunction extends FunctionReferenceBase implements Function1 {
    public ExportDebugFunction(AutoPickLoadingComponent component) {
        super(1, component, AutoPickLoadingComponent.class, "handleExportDebug", "handleExportDebug(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object arg) {
        // A non-View argument fails this cast with ClassCastException before the handler runs.
        View view = (View)arg;
        ((AutoPickLoadingComponent)super.receiver).handleExportDebug(view);
        return Unit.INSTANCE;
    }
}
