/*
 * Binds a CaptionFormatPanel to a zero-argument Kotlin function that calls its onDefaultSelected
 * handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function reference to CaptionFormatPanel.onDefaultSelected
public final class DefaultSelectedFunction extends FunctionReferenceBase implements Function0 {
    public DefaultSelectedFunction(CaptionFormatPanel panel) {
        // Arity 0 and the JVM signature identify the bound method, and the panel is the receiver.
        super(0, panel, CaptionFormatPanel.class, "onDefaultSelected", "onDefaultSelected()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CaptionFormatPanel) this.receiver).onDefaultSelected();
        // Returns Unit because Function0 must yield an object for a void handler.
        return Unit.INSTANCE;
    }
}
