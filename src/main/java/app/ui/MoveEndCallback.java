/*
 * Function object that hands a move detector to onMoveEnd on the bound GestureDispatcher2 and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import gesture.GestureEvent;

public final class MoveEndCallback extends DirectFunctionReference implements Function1 {
    public MoveEndCallback(GestureDispatcher2 gestureDispatcher2) {
        super(1, gestureDispatcher2, GestureDispatcher2.class, "onMoveEnd", "onMoveEnd(Lcom/ss/android/ugc/tools/utils/gesture/MoveGestureDetector;)V", 0);
    }

    /**
     * onMoveEnd returns nothing, so this wrapper only adds the Unit result.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GestureEvent gestureEvent = (GestureEvent) obj;
        ((TextStickerGestureAdapter) this.receiver).onMoveEnd(gestureEvent);
        return Unit.INSTANCE;
    }
}
