/*
 * Binds a CaptionFormatPanel to a one-argument Kotlin function that forwards a boolean to
 * onPuncStateChanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function reference to CaptionFormatPanel.onPuncStateChanged
public final class PuncStateChangedFunction extends FunctionReferenceBase implements Function1 {
    public PuncStateChangedFunction(CaptionFormatPanel panel) {
        // Arity 1 matches Function1, and "(Z)V" marks the single boolean parameter.
        super(1, panel, CaptionFormatPanel.class, "onPuncStateChanged", "onPuncStateChanged(Z)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // Unboxes the argument: a non-Boolean throws ClassCastException and null throws
        // NullPointerException.
        boolean show = ((Boolean) p1).booleanValue();
        ((CaptionFormatPanel) this.receiver).onPuncStateChanged(show);
        return Unit.INSTANCE;
    }
}
