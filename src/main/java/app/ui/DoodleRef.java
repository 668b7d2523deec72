/*
 * Exposes ImageEditDialog.showDoodle as a no-argument function: invoke calls it on the dialog
 * bound at construction and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DoodleRef extends FunctionReferenceBase implements Function0 {
    public DoodleRef(ImageEditDialog imageEditDialog) {
        super(0, imageEditDialog, ImageEditDialog.class, "showDoodle", "showDoodle()V", 0);
    }

    @Override
    public final Object invoke() {
        ImageEditDialog imageEditDialog = (ImageEditDialog) this.receiver;
        imageEditDialog.showDoodle();
        return Unit.INSTANCE;
    }
}
