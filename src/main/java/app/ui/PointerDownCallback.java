/*
 * Function object that calls onPointerDown on the bound GestureDispatcher2 and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointerDownCallback extends CoercedFunctionReference implements Function0 {
    public PointerDownCallback(GestureDispatcher2 gestureDispatcher2) {
        super(0, gestureDispatcher2, GestureDispatcher2.class, "onPointerDown", "onPointerDown()Z", 8);
    }

    /**
     * Takes no arguments; the receiver's boolean result is discarded.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((TextStickerGestureAdapter) this.receiver).onPointerDown();
        return Unit.INSTANCE;
    }
}
