/*
 * Keeps a highlight card's current page in step with a paging RecyclerView. When scrolling comes
 * to rest, it asks the snap helper for the snapped view and maps that view to a position. If the
 * position differs from the card's currentIndex, it updates the index, moves the dot indicator,
 * selects the page and reports a swipe interaction.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.series.commonfeed.holder.MiniDramaDNUHighlightCard;

public final class HighlightScrollListener2 extends ScrollListenerBase {
    public final PageSnapHelper pageHelper;
    public final CardRecyclerView recyclerView;
    public final MiniDramaDNUHighlightCard card;

    public HighlightScrollListener2(PageSnapHelper pageHelper, CardRecyclerView cardRecyclerView, MiniDramaDNUHighlightCard miniDramaDNUHighlightCard) {
        this.pageHelper = pageHelper;
        this.recyclerView = cardRecyclerView;
        this.card = miniDramaDNUHighlightCard;
    }

    // Once scrolling settles, syncs the card's current page with the snapped view.
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling states are ignored, so
        // a swipe is handled once it finishes.
        if (i == 0) {
            View findSnapView = this.pageHelper.findSnapView(this.recyclerView.getLayoutManager());
            if (findSnapView != null) {
                CardRecyclerView recyclerView2 = this.recyclerView;
                MiniDramaDNUHighlightCard miniDramaDNUHighlightCard = this.card;
                RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
                // Without a layout manager the position falls back to 0, which selects the first
                // page if the card is elsewhere.
                int position = layoutManager != null ? layoutManager.getPosition(findSnapView) : 0;
                // Comparing with currentIndex keeps a settle back onto the same page from
                // reporting another swipe.
                if (position != miniDramaDNUHighlightCard.currentIndex) {
                    miniDramaDNUHighlightCard.currentIndex = position;
                    DotIndicator2 dotIndicator2 = miniDramaDNUHighlightCard.dotIndicator;
                    if (dotIndicator2 != null) {
                        dotIndicator2.selectDot(position);
                    }
                    miniDramaDNUHighlightCard.selectPage(position, true);
                    DramaDnuCardHelper.reportInteraction(miniDramaDNUHighlightCard.aweme, "swipe", "", "", "");
                }
            }
        }
    }
}
