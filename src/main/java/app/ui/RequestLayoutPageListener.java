/*
 * A page-change listener that overrides only page selection, where it asks the wrapped view to run
 * layout again.
 */
package app.ui;

public final class RequestLayoutPageListener extends NoopPageChangeListener {
    public final BaseScrollRecyclerView view;

    public RequestLayoutPageListener(BaseScrollRecyclerView view) {
        this.view = view;
    }

    @Override
    public final void onPageSelected(int i) {
        this.view.requestLayout();
    }
}
