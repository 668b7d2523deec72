/*
 * Moves the bottom edge of the pause and play info layouts by editing their ConstraintLayoutParams
 * in place, and measures anchor width. Each update method looks up its target under the given view
 * and does nothing if the view is missing or its params are of another type. pauseAnchorId is the
 * default anchor for the play info layout.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.ISearchCLAAnchorProtocol;
import com.ss.android.ugc.tiktok.lite.R;

public final class PauseInfoAnchorHelper {
    /**
     * These pixel sizes are fixed at class initialization from 3 dp and 9 dp.
     */
    public static final int smallMargin = DimensionUtils2.toPx(DpConverter2.dp(3));
    public static final int bottomMargin = DimensionUtils2.toPx(DpConverter2.dp(9));
    public static final int pauseAnchorId = R.id.c0o;
    public static final int pauseInfoLayoutId = R.id.video_cell_when_pause_show_info_layout;

    /**
     * A non-null anchorId sets bottomToTop to it with smallMargin; a null one sets bottomToBottom
     * to 0 with bottomMargin. Example: if 9 dp is 27 px, a null anchorId gives a 27 px gap.
     */
    public static void updatePauseInfoAnchor(View view, Integer anchorId) {
        View viewFindViewById = view.findViewById(R.id.video_cell_when_pause_show_info_layout);
        ViewGroup.LayoutParams layoutParams = viewFindViewById != null ? viewFindViewById.getLayoutParams() : null;
        if (!(layoutParams instanceof ConstraintLayoutParams)) {
            layoutParams = null;
        }
        ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) layoutParams;
        if (constraintLayoutParams != null) {
            if (anchorId != null) {
                constraintLayoutParams.bottomToTop = anchorId.intValue();
                constraintLayoutParams.bottomMargin = smallMargin;
            } else {
                constraintLayoutParams.bottomToBottom = 0;
                constraintLayoutParams.bottomMargin = bottomMargin;
            }
        }
    }

    /**
     * alignParentBottom takes precedence over anchorId. When it is false, a null anchorId falls
     * back to pauseAnchorId and bottomMargin is left unchanged.
     */
    public static void updatePlayInfoAnchor(View view, boolean alignParentBottom, Integer anchorId) {
        View viewFindViewById = view.findViewById(R.id.video_cell_when_play_show_info_layout);
        ViewGroup.LayoutParams layoutParams = viewFindViewById != null ? viewFindViewById.getLayoutParams() : null;
        if (!(layoutParams instanceof ConstraintLayoutParams)) {
            layoutParams = null;
        }
        ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) layoutParams;
        if (constraintLayoutParams != null) {
            if (alignParentBottom) {
                constraintLayoutParams.bottomToBottom = 0;
                constraintLayoutParams.bottomToTop = -1;
                // This is the same 3 dp as smallMargin, but recomputed on each call.
                constraintLayoutParams.bottomMargin = DimensionUtils2.toPx(DpConverter2.dp(3));
            } else {
                constraintLayoutParams.bottomToBottom = -1;
                constraintLayoutParams.bottomToTop = anchorId != null ? anchorId.intValue() : pauseAnchorId;
            }
        }
    }

    /**
     * The result is 30 dp plus the start and end margins of v42 and v40, with missing views or
     * non-margin params counting as 0. When ISearchCLAAnchorProtocol matches the diff's aweme and
     * scene, it is instead 30 dp plus the margins of vzm. Example: with 30 dp as 90 px and margins
     * 8, 4, 6 and 2, it returns 110.
     */
    public static int calculateAnchorWidth(SearchFeedItemDiff searchFeedItemDiff, View view) {
        int firstMarginStart;
        int firstMarginEnd;
        View viewFindViewById = view.findViewById(R.id.v42);
        View viewFindViewById2 = view.findViewById(R.id.v40);
        int secondMarginEnd = 0;
        int secondMarginStart = 0;
        if (viewFindViewById != null) {
            ViewGroup.LayoutParams layoutParams = viewFindViewById.getLayoutParams();
            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            firstMarginStart = marginLayoutParams != null ? marginLayoutParams.getMarginStart() : 0;
        } else {
            firstMarginStart = 0;
        }
        int startWidth = firstMarginStart;
        if (viewFindViewById != null) {
            ViewGroup.LayoutParams layoutParams2 = viewFindViewById.getLayoutParams();
            if (!(layoutParams2 instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams2 = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
            firstMarginEnd = marginLayoutParams2 != null ? marginLayoutParams2.getMarginEnd() : 0;
        } else {
            firstMarginEnd = 0;
        }
        int firstWidth = startWidth + firstMarginEnd + DimensionUtils2.toPx(DpConverter2.dp(30));
        if (viewFindViewById2 != null) {
            ViewGroup.LayoutParams layoutParams3 = viewFindViewById2.getLayoutParams();
            if (!(layoutParams3 instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams3 = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams3;
            if (marginLayoutParams3 != null) {
                secondMarginStart = marginLayoutParams3.getMarginStart();
            }
        }
        int partialWidth = firstWidth + secondMarginStart;
        if (viewFindViewById2 != null) {
            ViewGroup.LayoutParams layoutParams4 = viewFindViewById2.getLayoutParams();
            if (!(layoutParams4 instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams4 = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams4;
            if (marginLayoutParams4 != null) {
                secondMarginEnd = marginLayoutParams4.getMarginEnd();
            }
        }
        int totalWidth = partialWidth + secondMarginEnd;
        // searchFeedItemDiff must be non-null, because its aweme and scene fields are read
        // directly.
        if (ISearchCLAAnchorProtocol.INSTANCE.isMatch(null, searchFeedItemDiff.aweme, searchFeedItemDiff.scene)) {
            View viewFindViewById3 = view.findViewById(R.id.vzm);
            int baseWidth = DimensionUtils2.toPx(DpConverter2.dp(30));
            int thirdMarginStart = 0;
            int thirdMarginEnd = 0;
            if (viewFindViewById3 != null) {
                ViewGroup.LayoutParams layoutParams5 = viewFindViewById3.getLayoutParams();
                if (layoutParams5 instanceof ViewGroup.MarginLayoutParams) {
                    thirdMarginStart = ((ViewGroup.MarginLayoutParams) layoutParams5).getMarginStart();
                    thirdMarginEnd = ((ViewGroup.MarginLayoutParams) layoutParams5).getMarginEnd();
                }
            }
            return baseWidth + thirdMarginStart + thirdMarginEnd;
        }
        return totalWidth;
    }
}
