/*
 * Adapts a CanvasController into a one-argument Kotlin function: invoke passes the OverlayLayer to
 * the controller's addCustomOverlayDrawable and returns Unit, so the call can be handed around as
 * a callback value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddCustomOverlayDrawableFunction extends FunctionReferenceBase implements Function1<OverlayLayer, Unit> {
    public AddCustomOverlayDrawableFunction(CanvasController canvasController) {
        // The controller given here becomes the bound receiver, which invokeOnReceiver casts back
        // to CanvasController.
        super(1, canvasController, CanvasController.class, "addCustomOverlayDrawable", "addCustomOverlayDrawable(Lcom/ss/ugc/android/editor/preview/IOverlayDrawable;)V", 0);
    }

    @Override
    public final Unit invoke(OverlayLayer overlayLayer) {
        invokeOnReceiver(overlayLayer);
        return Unit.INSTANCE;
    }

    public final void invokeOnReceiver(OverlayLayer overlayLayer) {
        ((CanvasController) this.receiver).addCustomOverlayDrawable(overlayLayer);
    }
}
