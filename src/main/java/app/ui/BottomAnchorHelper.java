/*
 * Moves the bottom edge of the pause or play info layout to either an anchor view or id 0, and
 * measures how wide an anchor area is. The two update methods choose a path from
 * SearchCardHelper2.INSTANCE.isSearchFeatureOff(). When it is true, they copy the parent
 * ConstraintLayout into a ConstraintSetBuilder, change one connection and apply it back. Otherwise
 * they write fields on the child's ConstraintLayoutParams in place. calculateAnchorWidth only
 * reads layout params and changes nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.ISearchCLAAnchorProtocol;
import com.ss.android.ugc.tiktok.lite.R;

public final class BottomAnchorHelper {
    /**
     * Pixel sizes are computed once, at class initialization, from 3 dp and 9 dp. smallTopMargin
     * is used only on the direct path when an anchor is given; bottomMargin covers the other cases
     * in updateBottomMargin.
     */
    public static final int smallTopMargin = DimensionUtils2.toPx(DpConverter2.dp(3));
    public static final int bottomMargin = DimensionUtils2.toPx(DpConverter2.dp(9));
    /**
     * anchorViewId is the connection target in updateBottomAnchor whenever anchorId is null and
     * the layout is not aligned to the parent bottom.
     */
    public static final int anchorViewId = R.id.prz;
    public static final int pauseInfoLayoutId = R.id.prf;
    public static final int playInfoLayoutId = R.id.prg;

    /**
     * On the builder path nothing happens if the pause info view is missing or its parent is not a
     * ConstraintLayout, and the method returns without trying the direct path. On the direct path
     * nothing happens if the view is missing or its params are of another type.
     */
    public static void updateBottomMargin(View view, Integer anchorId) {
        // Either rebuild the parent's constraints or edit the layout params directly.
        if (SearchCardHelper2.INSTANCE.isSearchFeatureOff()) {
            View viewFindViewById = view.findViewById(pauseInfoLayoutId);
            ViewParent parent = viewFindViewById != null ? viewFindViewById.getParent() : null;
            if (!(parent instanceof ConstraintLayout)) {
                parent = null;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            if (constraintLayout != null) {
                ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
                // cloneFrom runs before connect, so the single connection is changed on a copy of
                // the layout's existing constraints before applyTo writes it back.
                constraintSetBuilder.cloneFrom(constraintLayout);
                if (anchorId == null) {
                    // The side codes 4 and 3 equal ConstraintSet's BOTTOM and TOP values, and
                    // target 0 equals its PARENT_ID. For example, if 9 dp converts to 27 px, a
                    // null anchorId leaves a 27 px bottom gap.
                    constraintSetBuilder.connect(pauseInfoLayoutId, 4, 0, 4, bottomMargin);
                } else {
                    // With an anchor, the builder path still uses the 9 dp bottomMargin, while the
                    // direct path below uses the 3 dp smallTopMargin.
                    constraintSetBuilder.connect(pauseInfoLayoutId, 4, anchorId.intValue(), 3, bottomMargin);
                }
                constraintSetBuilder.applyTo(constraintLayout);
                return;
            }
            return;
        }
        View viewFindViewById2 = view.findViewById(pauseInfoLayoutId);
        ViewGroup.LayoutParams layoutParams = viewFindViewById2 != null ? viewFindViewById2.getLayoutParams() : null;
        if (!(layoutParams instanceof ConstraintLayoutParams)) {
            layoutParams = null;
        }
        ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) layoutParams;
        if (constraintLayoutParams != null) {
            if (anchorId == null) {
                // Each branch sets one bottom field and writes -1, ConstraintLayout's UNSET value,
                // to the other, so only one bottom target is active.
                constraintLayoutParams.bottomToBottom = 0;
                constraintLayoutParams.bottomToTop = -1;
                constraintLayoutParams.bottomMargin = bottomMargin;
                return;
            }
            constraintLayoutParams.bottomToBottom = -1;
            constraintLayoutParams.bottomToTop = anchorId.intValue();
            constraintLayoutParams.bottomMargin = smallTopMargin;
        }
    }

    /**
     * alignParentBottom takes precedence over any anchorId; when it is false, a null anchorId
     * falls back to anchorViewId. The builder path moves the view with id pauseInfoLayoutId, while
     * the direct path moves the view with id playInfoLayoutId.
     */
    public static void updateBottomAnchor(View view, boolean alignParentBottom, Integer anchorId) {
        if (SearchCardHelper2.INSTANCE.isSearchFeatureOff()) {
            View viewFindViewById = view.findViewById(pauseInfoLayoutId);
            ViewParent parent = viewFindViewById != null ? viewFindViewById.getParent() : null;
            if (!(parent instanceof ConstraintLayout)) {
                parent = null;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            if (constraintLayout != null) {
                ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
                constraintSetBuilder.cloneFrom(constraintLayout);
                if (alignParentBottom) {
                    constraintSetBuilder.connect(pauseInfoLayoutId, 4, 0, 4, DimensionUtils2.toPx(DpConverter2.dp(3)));
                } else {
                    // The anchored connection uses margin 0. For example, alignParentBottom false
                    // with anchorId null connects to the top side of anchorViewId.
                    constraintSetBuilder.connect(pauseInfoLayoutId, 4, anchorId != null ? anchorId.intValue() : anchorViewId, 3, 0);
                }
                constraintSetBuilder.applyTo(constraintLayout);
                return;
            }
            return;
        }
        View viewFindViewById2 = view.findViewById(playInfoLayoutId);
        ViewGroup.LayoutParams layoutParams = viewFindViewById2 != null ? viewFindViewById2.getLayoutParams() : null;
        if (!(layoutParams instanceof ConstraintLayoutParams)) {
            layoutParams = null;
        }
        ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) layoutParams;
        if (constraintLayoutParams != null) {
            if (alignParentBottom) {
                constraintLayoutParams.bottomToBottom = 0;
                constraintLayoutParams.bottomToTop = -1;
                // The 3 dp value is recomputed on every call here, though it equals the static
                // smallTopMargin.
                constraintLayoutParams.bottomMargin = DimensionUtils2.toPx(DpConverter2.dp(3));
            } else {
                // This branch does not write bottomMargin, so any margin set by an earlier
                // parent-aligned call stays in place.
                constraintLayoutParams.bottomToBottom = -1;
                constraintLayoutParams.bottomToTop = anchorId != null ? anchorId.intValue() : anchorViewId;
            }
        }
    }

    /**
     * Adds a fixed 30 dp to the start and end margins of views v42 and v40; a missing view, or
     * params that are not MarginLayoutParams, counts as 0. When ISearchCLAAnchorProtocol matches,
     * that sum is dropped and the result is 30 dp plus the margins of view vzm instead. Example:
     * if 30 dp is 90 px and the margins are 8 and 4 on v42 and 6 and 2 on v40, the result is 110.
     */
    public static int calculateAnchorWidth(ParentState parentState, View view) {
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
        // parentState must be non-null, since its aweme and scene fields are read directly; the
        // protocol receives null as its first argument.
        if (ISearchCLAAnchorProtocol.INSTANCE.isMatch(null, parentState.aweme, parentState.scene)) {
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
            // Example: if 30 dp is 90 px and vzm has margins of 5 and 5, the result is 100;
            // without vzm it is 90.
            return baseWidth + thirdMarginStart + thirdMarginEnd;
        }
        return totalWidth;
    }
}
