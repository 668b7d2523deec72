/*
 * Slides the tag bar container along with the list and asks for more items once the last item is
 * fully in view. Each vertical delta is subtracted from the container's current translationY, and
 * the result is clamped between -maxOffset and 0.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class FeedTagsScrollListener extends ScrollListenerBase {

    public final FeedTagsScroller scroller;

    public FeedTagsScrollListener(FeedTagsScroller feedTagsScroller) {
        this.scroller = feedTagsScroller;
    }

    @Override
    public final void handleScrolled(RecyclerView recyclerView, int i, int i2) {
        // Example with maxOffset 64: translationY -20 and dy 30 give -50, which is kept; a further
        // dy of 30 gives -80, which is clamped to -64. Scrolling back so the value rises above 0
        // snaps the container to 0.
        float translationY = this.scroller.container.getTranslationY() - ((float) i2);
        if (translationY <= 0.0f) {
            FeedTagsScroller feedTagsScroller = this.scroller;
            ViewUtils5.setTranslationY(feedTagsScroller.container, Math.max(translationY, (float) (-feedTagsScroller.maxOffset)));
        }
        if (translationY > 0.0f) {
            ViewUtils5.setTranslationY(this.scroller.container, 0.0f);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are checked. The
        // callback runs on every scroll event while the last item stays fully visible, and nothing
        // runs when no callback is set.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                FeedTagsScroller feedTagsScroller2 = this.scroller;
                LambdaBase callback = feedTagsScroller2.loadMoreCallback;
                if (callback != null) {
                    ((Function0) callback).invoke();
                }
            }
        }
    }
}
