/*
 * Binds a CaptionFormatPanel to a zero-argument Kotlin function, so that callers can fire its
 * onAllLowerSelected handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function reference to CaptionFormatPanel.onAllLowerSelected
public final class AllLowerSelectedFunction extends FunctionReferenceBase implements Function0 {
    public AllLowerSelectedFunction(CaptionFormatPanel panel) {
        // Arity 0 and the JVM signature describe the bound method, and the panel becomes the
        // receiver that invoke casts back.
        super(0, panel, CaptionFormatPanel.class, "onAllLowerSelected", "onAllLowerSelected()V", 0);
    }

    @Override
    public final Object invoke() {
        ((CaptionFormatPanel) this.receiver).onAllLowerSelected();
        // Function0 must return an object, so the void handler yields Unit.
        return Unit.INSTANCE;
    }
}
