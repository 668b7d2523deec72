/*
 * Scroll callbacks: state changes, scroll events returning an int, and item binding.
 */
package app.ui;

public interface MixScrollListener {
    void onScrollStateChanged(int i);

    int onScrolled(int i, ViewRecycler2 recyclerView, RecyclerState state);

    void onItemBound(ViewRecycler2 recyclerView, RecyclerState state);
}
