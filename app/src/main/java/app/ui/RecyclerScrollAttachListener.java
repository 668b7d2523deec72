/*
 * Attaches one shared, static scroll listener to each RecyclerView while it is in a window and
 * removes it on detach. Views that are not RecyclerViews are ignored.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollAttachListener implements View.OnAttachStateChangeListener {

    public static final RecyclerScrollListener2 recyclerScrollListener = new RecyclerScrollListener2(0);

    @Override
    public final void onViewAttachedToWindow(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            // Removing first keeps a view that is attached again from holding the shared listener
            // twice.
            recyclerView.removeOnScrollListener(recyclerScrollListener);
            recyclerView.addOnScrollListener(recyclerScrollListener);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).removeOnScrollListener(recyclerScrollListener);
        }
    }
}
