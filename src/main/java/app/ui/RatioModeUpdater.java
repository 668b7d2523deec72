/*
 * Two-argument function reference bound to a PreviewController2. It forwards an int mode and a
 * boolean to updateRatioMode.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatioModeUpdater extends FunctionReferenceBase implements Function2 {
    public RatioModeUpdater(PreviewController2 previewController) {
        super(2, previewController, PreviewController2.class, "updateRatioMode", "updateRatioMode(IZ)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument is truncated with intValue(), and the second must be a non-null
        // Boolean.
        int intValue = ((Number) first).intValue();
        boolean booleanValue = (boolean) second;
        ((PreviewController2) this.receiver).updateRatioMode(intValue, booleanValue);
        return Unit.INSTANCE;
    }
}
