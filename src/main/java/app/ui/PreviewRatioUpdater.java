/*
 * Two-argument function reference bound to a PreviewController2. It forwards a boolean and a float
 * to updatePreviewRatio.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewRatioUpdater extends FunctionReferenceBase implements Function2 {
    public PreviewRatioUpdater(PreviewController2 controller) {
        super(2, controller, PreviewController2.class, "updatePreviewRatio", "updatePreviewRatio(ZF)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be a non-null Boolean for the unboxing cast. The second may be
        // any Number and is narrowed with floatValue().
        boolean booleanValue = (boolean) first;
        float floatValue = ((Number) second).floatValue();
        ((PreviewController2) this.receiver).updatePreviewRatio(booleanValue, floatValue);
        return Unit.INSTANCE;
    }
}
