/*
 * Links a tag bar container to a recycler view. The constructor registers a layout-change listener
 * and FeedTagsScrollListener, which slides the container by up to maxOffset and calls
 * loadMoreCallback when the end of the list is reached.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedTagsScroller {

    public final ViewGroup container;

    public final RecyclerView recyclerView;

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it.
     */
    public final FeedTagsScrollListener scrollListener = new FeedTagsScrollListener(this);

    // How far the tag bar may slide up while the list scrolls.
    public final int maxOffset;

    /**
     * May be null; in that case reaching the end of the list does nothing.
     */
    public LambdaBase loadMoreCallback;

    public FeedTagsScroller(ViewGroup viewGroup, CoHostRecyclerView coHostRecyclerView) {
        this.container = viewGroup;
        this.recyclerView = coHostRecyclerView;
        this.maxOffset = (int) DisplayUtils.toPx(64.0f);
        coHostRecyclerView.addOnLayoutChangeListener(new FeedTagsLayoutListener(this));
        coHostRecyclerView.addOnScrollListener(this.scrollListener);
    }
}
