/*
 * Scroll listener for a landing page fragment that sums vertical offset to fade the header, logs a
 * slide event whenever scrolling comes to rest, and sends one finish event the first time the list
 * reaches its very end. The finish event carries the time since this listener was created plus
 * section counts from the fragment.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovCardLandingPageFragment;

import kotlin.Pair;

public final class LandingPageScrollListener extends ScrollListenerBase {
    public final SearchPovCardLandingPageFragment fragment;
    public final long startTime = System.currentTimeMillis();
    public int scrollOffset;
    public boolean endReached;

    public LandingPageScrollListener(SearchPovCardLandingPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleScrollStateChanged(RecyclerView recyclerView, int i) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the slide event fires once per settled scroll.
        if (i == 0) {
            // At the top the summed offset is reset to zero, re-syncing it with the view's own
            // value.
            if (recyclerView.computeVerticalScrollOffset() == 0) {
                scrollOffset = 0;
                fragment.updateHeaderAlpha(scrollOffset);
            }
            EventParamsBuilder builder = new EventParamsBuilder();
            builder.putAll(fragment.getCommonMobParams());
            builder.putAll(MapUtilsKt.emptyMap());
            builder.put("is_page", "1");
            MobEventReporter.report("search_landing_page_slide", builder.params);
            fragment.updateLastVisible();
        }
    }

    @Override
    public final void handleScrolled(RecyclerView recyclerView, int i, int i2) {
        scrollOffset += i2;
        fragment.updateHeaderAlpha(scrollOffset);
        fragment.updateLastVisible();
        Object layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) (layoutManager instanceof LinearLayoutManager ? layoutManager : null);
        if (linearLayoutManager != null) {
            SearchPovCardLandingPageFragment fragment = this.fragment;
            // Requiring both the last position visible and no further downward scroll means a
            // partly shown last item does not count; endReached limits the event to once per
            // listener.
            if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1 && !recyclerView.canScrollVertically(1) && !endReached) {
                endReached = true;
                SearchTrackEventHelper.sendLandingPageFinishEvent(System.currentTimeMillis() - startTime,
                        fragment.getCommonMobParams(), MapUtilsKt.mapOfPairs(new Pair[]{
                                new Pair("total_section_num", String.valueOf(fragment.itemCount)),
                                new Pair("default_opened_section_num", String.valueOf(fragment.defaultOpenedCount)),
                                new Pair("section_viewed", String.valueOf(fragment.countVisibleUnique())),
                        }));
            }
        }
    }
}
