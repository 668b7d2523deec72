/*
 * Function object bound to a DelegatingRecordComponent receiver that answers a two-event gesture
 * query; CarouselGestureListener uses it as the fling fallback.
 */
package app.ui;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function2;

public final class DealGestureFunction extends FunctionReferenceBase implements Function2 {

    public DealGestureFunction(Object obj) {
        super(2, obj, DelegatingRecordComponent.class, "dealGesture",
              "dealGesture(Landroid/view/MotionEvent;Landroid/view/MotionEvent;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MotionEvent motionEvent = (MotionEvent) obj;
        MotionEvent motionEvent2 = (MotionEvent) obj2;
        // The result comes from the receiver's isSwipeUp applied to the two events.
        return Boolean.valueOf(((DelegatingRecordComponent) receiver).isSwipeUp(motionEvent, motionEvent2));
    }
}
