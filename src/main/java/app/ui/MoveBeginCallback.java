/*
 * Function object that passes a move detector and two floats on to onMoveBegin of the bound
 * GestureDispatcher2.
 */
package app.ui;

import kotlin.Unit;

import gesture.GestureEvent;

public final class MoveBeginCallback extends CoercedFunctionReference implements TriFunction {
    public MoveBeginCallback(GestureDispatcher2 gestureDispatcher2) {
        super(3, gestureDispatcher2, GestureDispatcher2.class, "onMoveBegin", "onMoveBegin(Lcom/ss/android/ugc/tools/utils/gesture/MoveGestureDetector;FF)Z", 8);
    }

    /**
     * The two floats arrive boxed and are read through Number, so any numeric box works; the
     * boolean result is dropped.
     */
    @Override // X.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GestureEvent gestureEvent = (GestureEvent) obj;
        float f = ((Number) obj2).floatValue();
        float f2 = ((Number) obj3).floatValue();
        ((TextStickerGestureAdapter) this.receiver).onMoveBegin(gestureEvent, f, f2);
        return Unit.INSTANCE;
    }
}
