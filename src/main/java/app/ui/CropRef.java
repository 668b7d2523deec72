/*
 * Exposes ImageEditDialog.showCrop as a no-argument function: each invoke opens cropping on the
 * dialog bound at construction and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CropRef extends FunctionReferenceBase implements Function0 {
    public CropRef(ImageEditDialog imageEditDialog) {
        super(0, imageEditDialog, ImageEditDialog.class, "showCrop", "showCrop()V", 0);
    }

    @Override
    public final Object invoke() {
        ImageEditDialog imageEditDialog = (ImageEditDialog) this.receiver;
        imageEditDialog.showCrop();
        return Unit.INSTANCE;
    }
}
