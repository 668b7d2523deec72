/*
 * Global-layout listener that the board item layout runnable registers when the view has no size
 * yet; it stores that view and its onGlobalLayout body is empty.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DecorationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View $view;

    public DecorationLayoutListener(View view, BoardItemView2 decorationBoardItem) {
        this.$view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
    }
}
