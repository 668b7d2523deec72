/*
 * Removes a search-result scroll listener when a RecyclerView is detached from the window, then
 * unregisters itself. After one successful detach it no longer reacts. Attaching does nothing.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollDetachListener implements View.OnAttachStateChangeListener {
    public final SearchResultScrollListener scrollListener;
    public final RecyclerView recyclerView;

    public RecyclerScrollDetachListener( SearchResultScrollListener scrollListener,
            RecyclerView recyclerView) {
        this.scrollListener = scrollListener;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // When the detached view is not a RecyclerView, both listeners stay registered.
        if (!(view instanceof RecyclerView)) {
            return;
        }
        ((RecyclerView)view).removeOnScrollListener(this.scrollListener);
        // The scroll listener is removed from the detached view, but self-removal uses the stored
        // recyclerView. These target the same list only when this listener was registered on that
        // view.
        this.recyclerView.removeOnAttachStateChangeListener(this);
    }

}
