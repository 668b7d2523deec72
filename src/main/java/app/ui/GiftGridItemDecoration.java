/*
 * Sets the spacing of a four-column gift grid. For each child it takes the adapter position, the
 * item count from the assem's list state and whether the view model holds a header item, then
 * fills the offset rect. Horizontal gaps depend on the column and are mirrored for right-to-left
 * layouts. The last row gets a bottom gap read from the assem's lastRowBottomSpacing.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssem;

public final class GiftGridItemDecoration extends ItemSpacingDecoration5 {
    public final GiftAnchorPanelGiftPageCenterAssem assem;

    public GiftGridItemDecoration(GiftAnchorPanelGiftPageCenterAssem giftAnchorPanelGiftPageCenterAssem) {
        this.assem = giftAnchorPanelGiftPageCenterAssem;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, ItemState itemState) {
        int position = recyclerView.getChildAdapterPosition(view);
        GiftRecyclerView giftList = assem.giftList;
        ListState<DiffItem2> state;
        int itemCount;
        // A missing list or a missing list state counts as an empty list.
        if (giftList != null && (state = giftList.getState()) != null) {
            itemCount = state.getItemCount();
        } else {
            itemCount = 0;
        }
        // a header item, when present, sits at the first position ahead of the four-column grid
        if (((GiftPageState) assem.getViewModel().getState()).listData.headerItem != null) {
            if (position == 0) {
                rect.set(0, 0, 0, DimenUtils.dpToPx(4));
                return;
            }
            // Positions and count are shifted past the header so that columns are counted from the
            // first grid item.
            position--;
            itemCount--;
        }
        // This is the ceiling of itemCount / 4. For example, 9 grid items give (9 - 1) / 4 + 1 = 3
        // rows, so position 8 is in row 8 / 4 + 1 = 3 and gets the last-row gap. A count of 0
        // still gives 1 row, because -1 / 4 truncates to 0.
        int rowCount = (itemCount - 1) / 4 + 1;
        int bottom;
        if (position / 4 + 1 == rowCount) {
            bottom = ((Number) assem.lastRowBottomSpacing.getValue()).intValue();
        } else {
            bottom = 0;
        }
        // Right-to-left: column 0 gets 6dp on the right, column 1 gets 3dp on the right, column 3
        // gets 6dp on the left, and column 2 gets no horizontal gap.
        if (LocaleUtils.isRtl()) {
            int column = position % 4;
            if (column != 0) {
                if (column != 1) {
                    if (column != 3) {
                        rect.set(0, 0, 0, bottom);
                        return;
                    }
                    rect.set(DimenUtils.dpToPx(6), 0, 0, bottom);
                    return;
                }
                rect.set(0, 0, DimenUtils.dpToPx(3), bottom);
                return;
            }
            rect.set(0, 0, DimenUtils.dpToPx(6), bottom);
            return;
        }
        // Left-to-right mirror of the branch above: column 0 gets 6dp on the left, column 1 gets
        // 3dp on the left, and column 3 gets 6dp on the right.
        int column = position % 4;
        if (column != 0) {
            if (column != 1) {
                if (column != 3) {
                    rect.set(0, 0, 0, bottom);
                    return;
                }
                rect.set(0, 0, DimenUtils.dpToPx(6), bottom);
                return;
            }
            rect.set(DimenUtils.dpToPx(3), 0, 0, bottom);
            return;
        }
        rect.set(DimenUtils.dpToPx(6), 0, 0, bottom);
    }
}
