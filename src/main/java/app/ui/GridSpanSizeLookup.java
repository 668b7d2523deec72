/*
 * One RecyclerView item decoration serves eight lists. The type field picks the branch, and target
 * holds that list's owner, which supplies sizes, flags and layout direction. Each branch works out
 * one item's offsets from its adapter position. Some branches pad only the first or last item. The
 * grid branches split a gap between two columns and add space above later rows. The horizontal-row
 * branches mirror their left and right offsets in right-to-left layouts. Type 1 writes margins
 * into the item's layout params instead of into the offset rectangle.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditActivity;
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiDetailRecommendDishesAssem;

public class GridSpanSizeLookup extends BaseItemDecoration {
    // Selects which list's offsets this instance applies; target is that list's owner object
    public final int type;
    public Object target;

    public GridSpanSizeLookup(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerViewState recyclerViewState) {
        switch (this.type) {
            case 0:
                // The base offsets are applied first, and then only the top or bottom is
                // overwritten. The first item gets a fixed top of 52 in raw pixels, with no dp
                // conversion.
                GridSpanSizeLookup.super.getItemOffsets(rect, view, recyclerView, recyclerViewState);
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    rect.top = 52;
                    return;
                } else {
                    // The last item's bottom offset is two thirds of (44% of the screen height
                    // minus 52dp). For example, a 2000px screen at 3x density gives (880 - 156) *
                    // 2 / 3 = 482px. If there is no layout manager, no bottom offset is set.
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null && layoutManager.getItemCount() - 1 == childAdapterPosition) {
                        rect.bottom = ((((int) (ScreenUtils10.getScreenHeight((CreatorCaptionEditActivity) this.target) * 0.44f)) - DimenUtils3.roundToInt(DpConverter.toPx(52))) * 2) / 3;
                        return;
                    }
                }
                return;
            case 1:
                GridSpanSizeLookup.super.getItemOffsets(rect, view, recyclerView, recyclerViewState);
                int childAdapterPosition2 = recyclerView.getChildAdapterPosition(view);
                // The cast requires item views to use margin layout params. The first item gets no
                // side margins. Margins are written on every pass because RecyclerView reuses item
                // views across positions.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                if (childAdapterPosition2 == 0) {
                    marginLayoutParams.setMarginStart(0);
                    marginLayoutParams.setMarginEnd(0);
                    ViewUtils2.setLayoutParams(view, marginLayoutParams);
                } else if (childAdapterPosition2 == ((MixListViewHolder) this.target).recyclerView.getState().size() - 1) {
                    // The last position is read from the size of the owner's list state. The start
                    // margin is itemSpacingLarge when useLargeSpacing is set; otherwise it is
                    // itemSpacing, or 0 when RtlLayoutUtils.isFlagL() is true. The end margin is
                    // lastItemEndMargin.
                    MixListViewHolder mixListViewHolder = (MixListViewHolder) this.target;
                    marginLayoutParams.setMarginStart(mixListViewHolder.useLargeSpacing ? MixListViewHolder.itemSpacingLarge : !RtlLayoutUtils.isFlagL() ? MixListViewHolder.itemSpacing : 0);
                    marginLayoutParams.setMarginEnd(mixListViewHolder.lastItemEndMargin);
                    ViewUtils2.setLayoutParams(view, marginLayoutParams);
                } else {
                    // Middle items follow the same start-margin rule and get no end margin.
                    MixListViewHolder mixListViewHolder2 = (MixListViewHolder) this.target;
                    marginLayoutParams.setMarginStart(mixListViewHolder2.useLargeSpacing ? MixListViewHolder.itemSpacingLarge : RtlLayoutUtils.isFlagL() ? 0 : MixListViewHolder.itemSpacing);
                    marginLayoutParams.setMarginEnd(0);
                    ViewUtils2.setLayoutParams(view, marginLayoutParams);
                }
                return;
            case 2:
                // There is no super call here; the whole rectangle is set directly. A null context
                // falls through to the left-to-right offsets.
                int childAdapterPosition3 = recyclerView.getChildAdapterPosition(view);
                Context context = ((PoiDetailRecommendDishesAssem) this.target).getContext();
                if (context == null || !ViewPaddingUtils.isRtl(context)) {
                    // In left-to-right layouts the first item gets 16dp before it, and every item
                    // gets 12dp after it. The right-to-left branch mirrors these sides.
                    if (childAdapterPosition3 == 0) {
                        rect.set(DimenUtils3.roundToInt(DpConverter.toPx(Integer.valueOf(16))), 0, DimenUtils3.roundToInt(DpConverter.toPx(Integer.valueOf(12))), 0);
                        return;
                    } else {
                        rect.set(0, 0, DimenUtils3.roundToInt(DpConverter.toPx(Integer.valueOf(12))), 0);
                        return;
                    }
                } else {
                    if (childAdapterPosition3 == 0) {
                        rect.set(DimenUtils3.roundToInt(DpConverter.toPx(Integer.valueOf(12))), 0, DimenUtils3.roundToInt(DpConverter.toPx(Integer.valueOf(16))), 0);
                    } else {
                        rect.set(DimenUtils3.roundToInt(DpConverter.toPx(Integer.valueOf(12))), 0, 0, 0);
                    }
                }
                return;
            case 3:
                int childAdapterPosition4 = recyclerView.getChildAdapterPosition(view);
                Context context2 = ((CommentRecyclerView) this.target).getContext();
                if (context2 != null && ViewPaddingUtils.isRtl(context2)) {
                    // Every item except the first gets an 8dp gap on its leading side, which is
                    // the right side in right-to-left layouts and the left side otherwise.
                    rect.set(0, 0, childAdapterPosition4 != 0 ? DimenUtils3.roundToInt(DpConverter.toPx(Integer.valueOf(8))) : 0, 0);
                    return;
                }
                rect.set(childAdapterPosition4 != 0 ? DimenUtils3.roundToInt(DpConverter.toPx(Integer.valueOf(8))) : 0, 0, 0, 0);
                return;
            case 4:
                int childAdapterPosition5 = recyclerView.getChildAdapterPosition(view);
                // This is a two-column grid with column = position % 2. Column 0 gets 0dp leading
                // and 4dp trailing; column 1 gets 4dp leading and 0dp trailing. The gap between
                // the columns therefore totals 8dp, and the outer edges get no offset.
                int i = childAdapterPosition5 % 2;
                int leadingOffset = DimenUtils3.roundToInt(DpConverter.toPx((i * 8) / 2));
                int trailingOffset = DimenUtils3.roundToInt(DpConverter.toPx(8 - (((i + 1) * 8) / 2)));
                if (ViewPaddingUtils.isRtl(((CommentRecyclerView) this.target).getContext())) {
                    rect.left = trailingOffset;
                    rect.right = leadingOffset;
                } else {
                    rect.left = leadingOffset;
                    rect.right = trailingOffset;
                }
                // Positions 2 and above are in the second row or later and get 16dp above them.
                // The first row gets no top offset here.
                if (childAdapterPosition5 >= 2) {
                    rect.top = DimenUtils3.roundToInt(DpConverter.toPx(16));
                    break;
                }
                break;
            case 5:
                int childAdapterPosition6 = recyclerView.getChildAdapterPosition(view);
                // -1 is RecyclerView.NO_POSITION, the value for a view with no adapter position;
                // such views get no offsets.
                if (childAdapterPosition6 == -1) {
                    return;
                } else {
                    int spanCount = ((GridLayoutManager) this.target).LLILL;
                    ((GridLayoutManager) this.target).LLILZIL.LJFF(childAdapterPosition6);
                    ((GridLayoutManager) this.target).LLILZIL.LJ(childAdapterPosition6, spanCount);
                    // Positions below the value read from LLILL get 16dp above them. All other
                    // positions keep their incoming offsets.
                    if (childAdapterPosition6 < spanCount) {
                        rect.top = DimenUtils3.roundToInt(DpConverter.toPx(16));
                        break;
                    }
                    return;
                }
            case 6:
                int childAdapterPosition7 = recyclerView.getChildAdapterPosition(view);
                int endOffset = DimenUtils3.roundToInt(DpConverter.toPx(8));
                int startOffset = 0;
                // Each chip gets 8dp after it, with two exceptions. The first chip gets the edge
                // padding before it, and the last chip gets the edge padding in place of the 8dp;
                // a single chip gets both. The phase-2 gate chooses which of the two dp edge
                // paddings is used.
                if (childAdapterPosition7 == 0) {
                    int padding;
                    if (CampusFindMembersTabPhase2Gate.INSTANCE.isPhase2Enabled()) {
                        padding = ((ChipGroupView) this.target).phase2EdgePadding;
                    } else {
                        padding = ((ChipGroupView) this.target).edgePadding;
                    }
                    startOffset = DimenUtils3.roundToInt(DpConverter.toPx(padding));
                }
                if (childAdapterPosition7 == ((ChipGroupView) this.target).adapter.getItemCount() - 1) {
                    int padding2;
                    if (CampusFindMembersTabPhase2Gate.INSTANCE.isPhase2Enabled()) {
                        padding2 = ((ChipGroupView) this.target).phase2EdgePadding;
                    } else {
                        padding2 = ((ChipGroupView) this.target).edgePadding;
                    }
                    endOffset = DimenUtils3.roundToInt(DpConverter.toPx(padding2));
                }
                // isLayoutRtl reads the owner view's layout direction. In right-to-left layouts
                // the start offset goes on the right and the end offset on the left.
                if (ViewPaddingUtils.isLayoutRtl((ChipGroupView) this.target)) {
                    rect.left = endOffset;
                    rect.right = startOffset;
                    return;
                }
                rect.left = startOffset;
                rect.right = endOffset;
                return;
            case 7:
                // Uses the same two-column split and 16dp row spacing as type 4.
                int childAdapterPosition8 = recyclerView.getChildAdapterPosition(view);
                int i4 = childAdapterPosition8 % 2;
                int leadingOffset2 = DimenUtils3.roundToInt(DpConverter.toPx((i4 * 8) / 2));
                int trailingOffset2 = DimenUtils3.roundToInt(DpConverter.toPx(8 - (((i4 + 1) * 8) / 2)));
                if (ViewPaddingUtils.isRtl(((CommentRecyclerView) this.target).getContext())) {
                    rect.left = trailingOffset2;
                    rect.right = leadingOffset2;
                } else {
                    rect.left = leadingOffset2;
                    rect.right = trailingOffset2;
                }
                if (childAdapterPosition8 >= 2) {
                    rect.top = DimenUtils3.roundToInt(DpConverter.toPx(16));
                    return;
                } else {
                    return;
                }
            default:
                // Types without a branch fall back to the base decoration.
                GridSpanSizeLookup.super.getItemOffsets(rect, view, recyclerView, recyclerViewState);
                return;
        }
    }
}
