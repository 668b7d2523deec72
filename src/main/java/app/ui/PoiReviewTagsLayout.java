/*
 * Lays out review tag views in two horizontal rows inflated from a layout resource. bindTags
 * empties both rows, builds a view for each non-null tag model through createItemView, and places
 * it by one of two rules depending on the tag count. calculateWidth sums children's widths plus
 * horizontal margins and drives the balancing rule used for more than three tags. setVm must be
 * called before bindTags for new tag views to get a view model, because createItemView reads the
 * field as each view is built.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailReviewsViewModel;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PoiReviewTagsLayout extends FrameLayout {
    /**
     * Only stored and returned here; createItemView gives every tag view POI_DETAIL_PAGE whatever
     * this holds.
     */
    public ReviewScene currScene;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    /**
     * Left and right margin of each tag view: 4 dp rounded to whole pixels, computed once when the
     * layout is constructed.
     */
    public final int tagMargin = DimensionUtils.roundToInt(DpConverter.dpToPx(4));
    public final View root;
    public PoiDetailReviewsViewModel vm;

    /**
     * Screen width minus 16 dp on each side, the limit for the first row when there are three or
     * fewer tags. Example: if 16 dp converts to 32 px on a 720 px screen, the result is 656 px.
     */
    private final int getAvailableWidth() {
        return DpConverter.screenWidth(getContext()) - DimensionUtils.roundToInt(DpConverter.dpToPx(16)) - DimensionUtils.roundToInt(DpConverter.dpToPx(16));
    }

    /**
     * Adds each child's width plus its left and right margins when its params carry margins.
     * Children not laid out yet report width 0, so they are measured with unspecified specs and
     * their measured width is used. Example: a laid-out 100 px child and an unmeasured child
     * measuring 80 px, each with 4 px margins, give 196.
     */
    public static int calculateWidth(LinearLayout layout) {
        int width = 0;
        int size = layout.getChildCount();
        for (int i = 0; i < size; i++) {
            View child = layout.getChildAt(i);
            if (child.getWidth() == 0) {
                child.measure(0, 0);
                int w = child.getMeasuredWidth();
                width += w;
            } else {
                width += child.getWidth();
            }
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if ((layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                width += ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
                width += ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
            }
        }
        return width;
    }

    public final ReviewScene getCurrScene() {
        return this.currScene;
    }

    public final PoiDetailReviewsViewModel getVm() {
        return this.vm;
    }

    public final void setVm(PoiDetailReviewsViewModel value) {
        this.vm = value;
    }

    public final void setCurrScene(ReviewScene value) {
        this.currScene = value;
    }

    public PoiReviewTagsLayout(Context context) {
        super(context, null, 0);
        // Inflates into this FrameLayout; both rows are looked up in the inflated root, and a
        // missing id would leave its row field null.
        this.root = View.inflate(context, R.layout.eb0, this);
        View view = this.root;
        this.firstRow = (LinearLayout) view.findViewById(R.id.xnc);
        View view2 = this.root;
        this.secondRow = (LinearLayout) view2.findViewById(R.id.c63);
    }

    /**
     * Each tag view gets wrap-content size and tagMargin on both sides, the same margins
     * calculateWidth and the 4 dp terms in bindTags add back.
     */
    public final ReviewTagCallback createItemView(PoiReviewsApi.PoiReviewTagModel tag) {
        ReviewTagCallback tv = new ReviewTagCallback(getContext());
        tv.setCurrScene(ReviewScene.POI_DETAIL_PAGE);
        tv.setDetailVM(this.vm);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
        params.leftMargin = this.tagMargin;
        params.rightMargin = this.tagMargin;
        ViewAttachTracker.track(tv);
        tv.setLayoutParams(params);
        tv.bind(tag);
        return tv;
    }

    // Up to three tags fill the first row and spill into the second;
    // more tags are spread over both rows by their current widths.
    public final void bindTags(List<PoiReviewsApi.PoiReviewTagModel> tags) {
        // Both rows are emptied on every call, so a null or empty list leaves no tags; row
        // visibility is left unchanged in that case.
        CommonUtils.clearChildren(this.firstRow);
        CommonUtils.clearChildren(this.secondRow);
        if (!(tags == null || tags.isEmpty())) {
            // More than three tags: both rows are shown and filled by balancing their widths.
            if (tags.size() > 3) {
                CommonUtils.clearChildren(this.firstRow);
                CommonUtils.clearChildren(this.secondRow);
                CommonUtils.setVisibility(0, this.firstRow);
                CommonUtils.setVisibility(0, this.secondRow);
                int index = 0;
                for (Object item : tags) {
                    int index2 = index + 1;
                    // The index stays non-negative unless it overflows int, which is reported
                    // through throwIndexOverflow.
                    if (index >= 0) {
                        PoiReviewsApi.PoiReviewTagModel tag = (PoiReviewsApi.PoiReviewTagModel) item;
                        int i = index;
                        // Null entries are skipped but still advance the index, so a null first
                        // entry means no tag is placed by the index 0 rule.
                        if (item != null) {
                            View tagView = createItemView(tag);
                            // The first tag starts the first row; each later tag goes to the row
                            // that is currently narrower, ties going to the first. Example: rows
                            // at 120 and 90 px send the next tag to the second row; at 90 and 90
                            // it goes to the first.
                            if (i == 0) {
                                this.firstRow.addView(tagView);
                            } else {
                                // The new view is measured before it is added, though the
                                // comparison below reads only views already in the rows.
                                tagView.measure(0, 0);
                                // Views added during this call are not laid out yet, so
                                // calculateWidth measures them instead of reading getWidth.
                                if (calculateWidth(this.firstRow) <= calculateWidth(this.secondRow)) {
                                    this.firstRow.addView(tagView);
                                } else {
                                    this.secondRow.addView(tagView);
                                }
                            }
                        }
                        index = index2;
                    } else {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                }
                // Returning here skips the width-limited rule used for three or fewer tags.
                return;
            }
            // Three or fewer tags: the first row is shown (0 is View.VISIBLE) and the second
            // starts hidden (8 is View.GONE) until a tag overflows.
            CommonUtils.setVisibility(0, this.firstRow);
            CommonUtils.setVisibility(8, this.secondRow);
            int availableWidth = getAvailableWidth();
            int secondRowWidth = 0;
            int firstRowWidth = 0;
            for (Object element : tags) {
                PoiReviewsApi.PoiReviewTagModel tag2 = (PoiReviewsApi.PoiReviewTagModel) element;
                if (tag2 != null) {
                    ReviewTagCallback tagView2 = createItemView(tag2);
                    // Unspecified measure specs give each tag its natural width; the two 4 dp
                    // terms mirror its left and right tagMargin.
                    tagView2.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                    int tagWidth = tagView2.getMeasuredWidth() + DimensionUtils.roundToInt(DpConverter.dpToPx(4)) + DimensionUtils.roundToInt(DpConverter.dpToPx(4));
                    // Tags go to the first row while its running width, margins included, fits
                    // availableWidth. Example: with 600 px available and tags of 250, 250 and 200
                    // px, the first two fit at 500 and the third, reaching 700, goes to the second
                    // row.
                    if (firstRowWidth + tagWidth <= availableWidth) {
                        this.firstRow.addView(tagView2);
                        firstRowWidth += tagWidth;
                    } else {
                        // The first overflowing tag opens the second row. Later overflowing tags
                        // go to the second row unless it has become wider than the first, in which
                        // case they join the first row, which can then exceed availableWidth.
                        if (secondRow.getVisibility() == 8) {
                            CommonUtils.setVisibility(0, this.secondRow);
                            this.secondRow.addView(tagView2);
                            secondRowWidth += tagWidth;
                        } else if (firstRowWidth >= secondRowWidth) {
                            this.secondRow.addView(tagView2);
                            secondRowWidth += tagWidth;
                        } else {
                            this.firstRow.addView(tagView2);
                            firstRowWidth += tagWidth;
                        }
                    }
                }
            }
        }
    }
}
