/*
 * Binds a CaptionFormatPanel to a zero-argument Kotlin function that calls onCapitalizeSelected
 * each time it is invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function reference to CaptionFormatPanel.onCapitalizeSelected
public final class CapitalizeSelectedFunction extends FunctionReferenceBase implements Function0 {
    public CapitalizeSelectedFunction(CaptionFormatPanel panel) {
        // Arity 0 and the "()V" signature describe a method with no arguments and no return value.
        super(0, panel, CaptionFormatPanel.class, "onCapitalizeSelected", "onCapitalizeSelected()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CaptionFormatPanel) this.receiver).onCapitalizeSelected();
        // Returns Unit because Function0 requires an object result.
        return Unit.INSTANCE;
    }
}
