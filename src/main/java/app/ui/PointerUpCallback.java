/*
 * Function object that calls onPointerUp on the bound GestureDispatcher2 and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointerUpCallback extends CoercedFunctionReference implements Function0 {
    public PointerUpCallback(GestureDispatcher2 gestureDispatcher2) {
        super(0, gestureDispatcher2, GestureDispatcher2.class, "onPointerUp", "onPointerUp()Z", 8);
    }

    /**
     * Takes no arguments; the boolean that onPointerUp returns is dropped.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((TextStickerGestureAdapter) this.receiver).onPointerUp();
        return Unit.INSTANCE;
    }
}
