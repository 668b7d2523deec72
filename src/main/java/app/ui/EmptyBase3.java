package app.ui;

/**
 * Adds no members, so it behaves exactly like RecyclerViewState.
 */
public final class EmptyBase3 extends RecyclerViewState {
}
