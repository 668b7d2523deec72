/*
 * One-argument function reference bound to a PreviewController2. It returns
 * getPreviewScaleForRatio for the given ratio.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreviewScaleFunction extends FunctionReferenceBase implements Function1 {
    public PreviewScaleFunction(PreviewController2 controller) {
        super(1, controller, PreviewController2.class, "getPreviewScaleForRatio", "getPreviewScaleForRatio(F)F", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and narrowed to float; the result comes back boxed.
        float floatValue = ((Number) obj).floatValue();
        return ((PreviewController2) this.receiver).getPreviewScaleForRatio(floatValue);
    }
}
