/*
 * Adapts a CanvasController into a one-argument Kotlin function: invoke passes the
 * BaseTrackOperator to the controller's removeGestureHandler and returns Unit, so the call can be
 * handed around as a callback value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveGestureHandlerFunction extends FunctionReferenceBase implements Function1<BaseTrackOperator, Unit> {
    public RemoveGestureHandlerFunction(CanvasController canvasController) {
        // The controller given here becomes the bound receiver, which invokeOnReceiver casts back
        // to CanvasController.
        super(1, canvasController, CanvasController.class, "removeGestureHandler", "removeGestureHandler(Lcom/ss/ugc/android/editor/preview/IGestureHandler;)V", 0);
    }

    @Override
    public final Unit invoke(BaseTrackOperator baseTrackOperator) {
        invokeOnReceiver(baseTrackOperator);
        return Unit.INSTANCE;
    }

    public final void invokeOnReceiver(BaseTrackOperator baseTrackOperator) {
        ((CanvasController) this.receiver).removeGestureHandler(baseTrackOperator);
    }
}
