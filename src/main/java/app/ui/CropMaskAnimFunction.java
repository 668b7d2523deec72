/*
 * Two-argument function reference bound to a PreviewController2. It forwards a boolean and a float
 * to maskVideCropAnim.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CropMaskAnimFunction extends FunctionReferenceBase implements Function2 {
    public CropMaskAnimFunction(PreviewController2 previewController) {
        super(2, previewController, PreviewController2.class, "maskVideCropAnim", "maskVideCropAnim(ZF)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be a non-null Boolean, because the cast unboxes it. The second
        // may be any Number and is converted with floatValue().
        boolean booleanValue = (boolean) first;
        float floatValue = ((Number) second).floatValue();
        ((PreviewController2) this.receiver).maskVideCropAnim(booleanValue, floatValue);
        return Unit.INSTANCE;
    }
}
