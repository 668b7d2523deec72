/*
 * ViewPager adapter that turns each GiftPage into its own RecyclerView grid of gifts. For a
 * position it builds a grid layout manager and a GiftListAdapter2 named after the page title,
 * attaches a 2 by 4 snap helper and a scroll listener, then copies the page's type and gifts into
 * the list adapter. The pages list starts empty and callers fill it; the count, the titles and
 * page creation all index into it. A shared span config is built once and cached statically.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.comment.gift.model.GiftPage;
import com.ss.android.ugc.aweme.comment.gift.model.GiftStruct;
import com.ss.android.ugc.aweme.comment.gift.model.GiftViewModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GiftPagerAdapter extends PagerAdapter {
    public final Fragment fragment;
    public final HostActivity activity;
    public final GiftViewModel giftModel;
    public final ProgressBarLayout progressLayout;
    public final GiftCoinHelper coinHelper;
    public final List<GiftPage> pages;
    public CommentContextSource viewModel;

    public GiftPagerAdapter(final Fragment fragment,
                            final HostActivity activity,
                            final GiftViewModel giftModel,
                            final ProgressBarLayout progressLayout,
                            final GiftCoinHelper coinHelper) {
        this.fragment = fragment;
        this.activity = activity;
        this.giftModel = giftModel;
        this.progressLayout = progressLayout;
        this.coinHelper = coinHelper;
        this.pages = new ArrayList<>();

        // Only the first instance builds the config, with 5 spans and spacing of 2; later adapters
        // reuse the cached one.
        if (SpanConfig.cachedConfig == null) {
            SpanConfigBuilder builder = new SpanConfigBuilder(ViewUtils5.contextOf(activity));
            builder.horizontalSpacing = 2;
            builder.verticalSpacing = 2;
            builder.spanCount = 5;
            SpanConfig.cachedConfig = builder.build();
        }
    }

    /**
     * Resolved lazily from the fragment's scope under the default key and then cached; a null
     * result is looked up again on the next call.
     */
    public final CommentContextSource getCommentSource() {
        if (this.viewModel == null) {
            SourceBinding<CommentContextSource> binding =
                    SourceRegistry.get(
                            AbilityScope.of(this.fragment, null),
                            "source_default_key",
                            CommentContextSource.class,
                            null);
            this.viewModel = binding != null ? binding.getSource() : null;
        }
        return this.viewModel;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null page name becomes an empty title, and that title also becomes the list adapter's
        // page name.
        String pageName = ListProtector.get(pages, position).getPageName();
        return pageName != null ? pageName : "";
    }

    @Override
    public Object LJJII(int position, ViewGroup group) {
        // The two managers differ only in their first two arguments: 4 and 1 with pricing enabled,
        // 2 and 0 otherwise.
        GridLayoutManager gridLayoutManager = !GiftsPricingService.isEnabled()
                ? new GridLayoutManager(2, 0, activity, false)
                : new GridLayoutManager(4, 1, activity, false);

        RecyclerView recyclerView = new RecyclerView(activity);
        // -1 for both sizes makes the list match its parent page.
        ViewUtils5.setRecyclerLayoutParams(recyclerView, new RecyclerView.LayoutParams(-1, -1));
        recyclerView.setLayoutManager(gridLayoutManager);

        GiftListAdapter2 giftListAdapter = new GiftListAdapter2(this.fragment, this.activity, this.giftModel, getPageTitle(position).toString(), this.coinHelper);
        recyclerView.setAdapter(giftListAdapter);

        GridSnapHelper snapHelper = new GridSnapHelper();
        if (snapHelper.rows <= 0) {
            throw new IllegalArgumentException("row must be greater than zero");
        }
        snapHelper.rows = 2;
        if (snapHelper.columns <= 0) {
            throw new IllegalArgumentException("column must be greater than zero");
        }
        snapHelper.columns = 4;
        // Attaching is skipped when the helper already targets this list; otherwise the previous
        // list first loses the helper's scroll and fling listeners.
        RecyclerView recyclerView2 = snapHelper.recyclerView;
        if (recyclerView2 != recyclerView) {
            if (recyclerView2 != null) {
                recyclerView2.removeOnScrollListener(snapHelper.scrollListener);
                snapHelper.recyclerView.setOnFlingListener(null);
            }
            snapHelper.recyclerView = recyclerView;
            // The new list must not already have a fling listener, or attaching throws.
            if (recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            snapHelper.recyclerView.addOnScrollListener(snapHelper.scrollListener);
            snapHelper.recyclerView.setOnFlingListener(snapHelper);
            new Scroller(
                    snapHelper.recyclerView.getContext(),
                    new DecelerateInterpolator());
            snapHelper.setup();
        }

        // The scroll listener holds this pager adapter.
        recyclerView.addOnScrollListener(new PostListScrollListener(this, 2));
        // Set before the list lays out, so holders created later copy this page type.
        giftListAdapter.pageType = ListProtector.get(this.pages, position).getGiftPageType();
        final List giftList = ListProtector.get(this.pages, position).getGiftList();
        // A null or empty gift list leaves the adapter's empty array in place, so the page shows
        // no cells.
        if (giftList != null) {
            if (!giftList.isEmpty()) {
                GiftStruct[] gifts;
                if (GiftsPricingService.isEnabled()) {
                    // With pricing enabled, gifts stay in list order with no padding or
                    // reordering.
                    gifts = (GiftStruct[]) giftList.toArray(new GiftStruct[0]);
                } else {
                    // Pads to whole pages and places the first half of each page on even slots
                    // and the second half on odd slots, so the grid reads column by column.
                    int spanCount = giftListAdapter.spanCount;
                    int size = giftList.size();
                    // Rounds the size up to whole pages; for example, 11 gifts with a span count
                    // of 8 give ((10 / 8) + 1) * 8 = 16 slots, and the 5 unused slots stay null.
                    int length = (((size - 1) / spanCount) + 1) * spanCount;
                    GiftStruct[] giftArr = new GiftStruct[length];
                    int itemIndex = 0;

                    for (Iterator iterator = giftList.iterator(); iterator.hasNext(); ++itemIndex) {
                        GiftStruct gift = (GiftStruct) iterator.next();
                        int inner = giftListAdapter.spanCount / 2;
                        // Example with a span count of 8 (inner 4): items 0 to 3 go to slots 0, 2,
                        // 4 and 6, items 4 to 7 go to slots 1, 3, 5 and 7, and item 8 starts the
                        // next page at slot 8.
                        int index = (itemIndex / spanCount) * spanCount + (itemIndex % spanCount >= inner ? (itemIndex % spanCount - inner) * 2 + 1 : (itemIndex % spanCount) * 2);
                        if (index < length) {
                            giftArr[index] = gift;
                        }
                    }
                    gifts = giftArr;
                }
                giftListAdapter.gifts = gifts;
                // The whole array is replaced, so the list is refreshed in full rather than item
                // by item.
                giftListAdapter.notifyDataSetChanged();
            }
        }

        // The RecyclerView is both the page view and the returned key, which is why
        // isViewFromObject compares by identity.
        group.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup group, int position, Object object) {
        ViewPager pager = (ViewPager) group;
        View view = (View) object;
        // The removal point is recorded before the view is removed from the pager.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(pager, view);
        pager.removeView(view);
    }
}
