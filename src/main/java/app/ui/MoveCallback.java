/*
 * Function object that hands a move detector to onMove on the bound GestureDispatcher2 and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import gesture.GestureEvent;

public final class MoveCallback extends CoercedFunctionReference implements Function1 {
    public MoveCallback(GestureDispatcher2 gestureDispatcher2) {
        super(1, gestureDispatcher2, GestureDispatcher2.class, "onMove", "onMove(Lcom/ss/android/ugc/tools/utils/gesture/MoveGestureDetector;)Z", 8);
    }

    /**
     * The receiver is cast to TextStickerGestureAdapter and onMove's boolean result is discarded.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GestureEvent gestureEvent = (GestureEvent) obj;
        ((TextStickerGestureAdapter) this.receiver).onMove(gestureEvent);
        return Unit.INSTANCE;
    }
}
