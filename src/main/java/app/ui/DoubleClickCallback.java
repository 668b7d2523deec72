/*
 * A function object that hands a MotionEvent to onDoubleClick on the bound GestureDispatcher2 and
 * returns Unit.
 */
package app.ui;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoubleClickCallback extends CoercedFunctionReference implements Function1 {
    public DoubleClickCallback(GestureDispatcher2 gestureDispatcher2) {
        super(1, gestureDispatcher2, GestureDispatcher2.class, "onDoubleClick", "onDoubleClick(Landroid/view/MotionEvent;)Z", 8);
    }

    /**
     * The receiver is cast to TextStickerGestureAdapter, and the boolean that onDoubleClick
     * returns is dropped.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        ((TextStickerGestureAdapter) this.receiver).onDoubleClick(motionEvent);
        return Unit.INSTANCE;
    }
}
