/*
 * Callback interface for toggling scrolling, selecting an option by index, handling double taps
 * and dismissing.
 */
package app.ui;

import android.view.MotionEvent;

public interface PollGestureListener {
   void setScrollable(boolean scrollable);

   void onSelectOption(int index, boolean selected);
   void handleDoubleClick(MotionEvent e);
   void onDismiss();
}
