/*
 * Wraps an ImageEditDialog as a no-argument function, so a holder of a Function0 can open its AI
 * page; invoke calls showAiPage on the bound dialog and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiPageRef extends FunctionReferenceBase implements Function0 {
    public AiPageRef(ImageEditDialog imageEditDialog) {
        super(0, imageEditDialog, ImageEditDialog.class, "showAiPage", "showAiPage()V", 0);
    }

    @Override
    public final Object invoke() {
        ImageEditDialog imageEditDialog = (ImageEditDialog) this.receiver;
        imageEditDialog.showAiPage();
        return Unit.INSTANCE;
    }
}
