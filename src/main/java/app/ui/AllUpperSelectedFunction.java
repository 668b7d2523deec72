/*
 * Binds a CaptionFormatPanel to a zero-argument Kotlin function that calls its onAllUpperSelected
 * handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function reference to CaptionFormatPanel.onAllUpperSelected
public final class AllUpperSelectedFunction extends FunctionReferenceBase implements Function0 {
    public AllUpperSelectedFunction(CaptionFormatPanel panel) {
        // Arity 0 matches Function0, and the panel is kept as the receiver.
        super(0, panel, CaptionFormatPanel.class, "onAllUpperSelected", "onAllUpperSelected()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CaptionFormatPanel) this.receiver).onAllUpperSelected();
        // Returns Unit because Function0 must produce an object even when the handler is void.
        return Unit.INSTANCE;
    }
}
