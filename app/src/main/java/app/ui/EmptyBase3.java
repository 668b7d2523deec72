package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds no members, so it behaves exactly like RecyclerView.State.
 */
public final class EmptyBase3 extends RecyclerView.State {
}
