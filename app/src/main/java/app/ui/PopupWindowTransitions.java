/*
 * Static helpers that set a PopupWindow's enter or exit Transition, each passing the transition
 * straight to the matching PopupWindow setter.
 */
package app.ui;

import android.transition.Transition;
import android.widget.PopupWindow;

public final class PopupWindowTransitions {
    public static void applyEnterTransition(PopupWindow popupWindow, Transition transition) {
        popupWindow.setEnterTransition(transition);
    }

    public static void applyExitTransition(PopupWindow popupWindow, Transition transition) {
        popupWindow.setExitTransition(transition);
    }
}
