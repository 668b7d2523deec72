/*
 * Supplies a RecyclerView on request; InteractionRecyclerProvider may return null.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewProvider {
    RecyclerView getRecyclerView();
}
