/*
 * Registers a one-shot layout listener on parentView. When it fires, it schedules touch-area work
 * for touchView using the given per-side amounts and a new SearchTouchDelegateState.
 */
package app.ui;

import android.view.View;

public final class LayoutChangeAnimator {
    public static void addLayoutChangeMoveListener(int left, int top, int right, int bottom, View touchView, View parentView) {
        SearchTouchDelegateState moveHelper = new SearchTouchDelegateState();
        parentView.addOnLayoutChangeListener(new LayoutChangeMoveListener(moveHelper, touchView, left, top, right, bottom, parentView));
    }
}
