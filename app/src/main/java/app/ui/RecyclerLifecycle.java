/*
 * Lifecycle hooks for attaching to a RecyclerView, detaching from it, and being recycled.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerLifecycle {
    void onAttach(final RecyclerView recyclerView);

    void onDetach(final RecyclerView recyclerView);

    void onRecycle();
}
