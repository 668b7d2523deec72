/*
 * A ConstraintLayout that hides the soft keyboard when a touch starts outside the focused search
 * field. On each down event it finds the current activity's focused view, sizes its bounds from
 * the enclosing TuxInputBox when the field sits inside one, and tests the raw touch point against
 * those screen bounds. A touch outside hides the keyboard and clears the field's focus. Every
 * event, inside or outside, is then dispatched normally.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;

public final class KeyboardDismissLayout extends ConstraintLayout {

  public KeyboardDismissLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
    // Action 0 is the down event, so the check runs once per gesture, not on every move.
    if (motionEvent != null && motionEvent.getAction() == 0) {
      Activity activity = ActivityUtils8.getCurrentActivity();
      View editView = null;
      View currentFocus;
      ViewParent parent;
      if (activity != null) {
        currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
          parent = currentFocus.getParent();
        } else {
          parent = null;
        }
      } else {
        currentFocus = null;
        parent = null;
      }
      // A focused field inside an input box is measured by the box's size
      View boundsView;
      if (parent instanceof TuxInputBox) {
        ViewParent focusParent;
        if (currentFocus != null) {
          focusParent = currentFocus.getParent();
        } else {
          focusParent = null;
        }
        if (focusParent instanceof TuxInputBox) {
          boundsView = (View) focusParent;
        } else {
          boundsView = null;
        }
      } else {
        boundsView = currentFocus;
      }
      // Focused views that are not a SearchEditText are left alone, as are cases with no activity,
      // no focus or no bounds view.
      if (currentFocus != null && currentFocus instanceof SearchEditText && boundsView != null) {
        int[] location = {1, 2};
        // The array's starting values are overwritten by getLocationOnScreen with the focused
        // view's screen position.
        currentFocus.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Width and height come from the bounds view, which may be the surrounding input box,
        // while the origin comes from the focused field.
        int bottom = boundsView.getHeight() + top;
        int right = boundsView.getWidth() + left;
        // A touch outside the focused field hides the keyboard and clears focus
        if (!(motionEvent.getRawX() > left) || !(motionEvent.getRawX() < right) || !(motionEvent.getRawY() > top)
            || !(motionEvent.getRawY() < bottom)) {
          // The comparisons are strict, so a touch exactly on an edge counts as outside and
          // dismisses the keyboard.
          if (currentFocus instanceof SearchEditText) {
            editView = currentFocus;
          }
          KeyboardUtils.hideKeyboard(editView);
          if (editView != null) {
            editView.clearFocus();
          }
        }
      }
    }
    return super.dispatchTouchEvent(motionEvent);
  }
}
