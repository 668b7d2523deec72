/*
 * Declares what a sheet host supplies: heights and a top offset, touch handling, an on-screen
 * location and a dismissal callback.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

public interface BottomSheetHost5 {
    int getBottomHeight();

    int getMaxHeight();

    int getTopOffset();

    boolean handleTouch(Context context, MotionEvent motionEvent);

    int[] getLocation();

    void onDismiss();
}
