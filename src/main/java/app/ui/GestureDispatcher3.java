/*
 * Fans each touch event out to every registered listener in list order; GestureOverlayComponent
 * fills the public list.
 */
package app.ui;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class GestureDispatcher3 implements TouchListener4 {

    public final List<TouchListener4> listeners = new ArrayList<>();

    @Override
    public void onTouch(MotionEvent event) {
        for (TouchListener4 listener : listeners) {
            listener.onTouch(event);
        }
    }
}
