/*
 * Binds a CaptionFormatPanel to a zero-argument Kotlin function that calls its onPanelClose
 * handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function reference to CaptionFormatPanel.onPanelClose
public final class PanelCloseFunction extends FunctionReferenceBase implements Function0 {
    public PanelCloseFunction(CaptionFormatPanel panel) {
        // Arity 0 and the "()V" signature describe the bound method for reflection.
        super(0, panel, CaptionFormatPanel.class, "onPanelClose", "onPanelClose()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CaptionFormatPanel) this.receiver).onPanelClose();
        // Returns Unit so the void handler fits Function0.
        return Unit.INSTANCE;
    }
}
