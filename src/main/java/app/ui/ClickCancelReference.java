/*
 * Function0 bound to a StickerLayerController: invoke calls its clickCancel and returns Unit, so
 * the action can be passed wherever a no-argument Kotlin function is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickCancelReference extends FunctionReferenceBase implements Function0 {
    public ClickCancelReference(StickerLayerController controller) {
        super(0, controller, StickerLayerController.class, "clickCancel", "clickCancel()V", 0);
    }

    @Override
    public final Object invoke() {
        ((StickerLayerController) this.receiver).clickCancel();
        return Unit.INSTANCE;
    }
}
