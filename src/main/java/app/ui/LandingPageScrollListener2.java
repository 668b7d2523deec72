/*
 * Scroll listener that ties the landing page's header divider to scroll position. It fades and
 * slides the divider in once scrolling passes the header height plus a 16dp margin, using the
 * header height measured at each scroll event.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.landingpage.ui.SearchSimpleLandingPageFragment;

public final class LandingPageScrollListener2 implements View.OnScrollChangeListener {
    public final SearchSimpleLandingPageFragment fragment;

    public LandingPageScrollListener2(SearchSimpleLandingPageFragment searchSimpleLandingPageFragment) {
        this.fragment = searchSimpleLandingPageFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        SearchSimpleLandingPageFragment fragment = this.fragment;
        View value = (View) fragment.headerView.getValue();
        // Without a header view the height counts as 0, so only the 16dp margin delays the effect.
        int measuredHeight = value != null ? value.getMeasuredHeight() : 0;
        // At density 2, with a 200px header and scrollY 242: offset = 242 - 200 - 32 = 10px, alpha
        // = 10/20 = 0.5, and translation = 20 - 10 = 10px.
        int offset = scrollY - measuredHeight - RoundUtils.roundToInt(DimensionUtils.dpToPx(16));
        if (offset < 0) {
            offset = 0;
        }
        // fades the divider in over the first 10dp past the header
        float f = RangeUtils.clamp(offset, 0, RoundUtils.roundToInt(DimensionUtils.dpToPx(10))) / DimensionUtils.dpToPx(10);
        View view2 = fragment.headerDivider;
        if (view2 != null) {
            ViewTransformUtils.setAlpha(view2, f);
            // The divider starts 10dp low and rises to 0 as the offset grows; beyond 10dp the
            // value is held at 0.
            float translation = DimensionUtils.dpToPx(10) - offset;
            ViewTransformUtils.setTranslationY(view2, translation < 0.0f ? 0.0f : translation);
        }
    }
}
