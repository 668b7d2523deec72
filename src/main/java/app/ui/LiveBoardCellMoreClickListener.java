/*
 * Handles the more button on a board cell. After debouncing, it tracks a "more" action, builds an
 * action sheet with an edit entry and a menu entry, and shows it through the host activity's
 * fragment manager. The edit entry is listed only on the preview page, and it is disabled with a
 * different title when the board's recommend info and the stored decoration permission rule
 * editing out. A "show" view event is tracked after the sheet step whether or not a host activity
 * was found.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardCell;
import com.bytedance.android.livesdk.dataChannel.BroadcastPageChannel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class LiveBoardCellMoreClickListener extends DebouncedClickListener {
    public final LiveBoardCell cell;

    public LiveBoardCellMoreClickListener(LiveBoardCell cell) {
        super(200L);
        this.cell = cell;
    }

    @Override
    public final void onDebouncedClick(View view) {
        BoardPanelItem item;
        // A null view or a cell with no bound item ends the click with nothing tracked or shown.
        if (view != null && (item = this.cell.boardItem) != null) {
            this.cell.getPageViewModel().trackAction(item, "more");
            LiveBoardCell cell = this.cell;
            HostActivity hostActivity = ActivityUtils.findHostActivity(cell.itemView.getContext());
            if (hostActivity != null) {
                ActionSheetBuilder actionSheetBuilder = new ActionSheetBuilder();
                ArrayList arrayList = new ArrayList();
                SortableItem editItem = new SortableItem();
                editItem.label = ResourceUtils.getStringResource(R.string.uo0);
                editItem.kind = 0;
                Board board = item.board;
                RecommendBoardInfo recommendBoardInfo;
                DecorationPermission permission;
                // Editing stays enabled unless all of these hold: version is 1, recommend info
                // exists with boardSource 1, and a permission object exists with allowDecoration
                // false; a version 2 board therefore always gets the edit listener.
                if (board.version != 1 || (recommendBoardInfo = board.recommendBoardInfo) == null || recommendBoardInfo.boardSource != 1 || (permission = DecorationPermissionStore.getPermission()) == null || permission.allowDecoration) {
                    editItem.clickListener = new BoardCellEditClickListener(cell);
                } else {
                    // The disabled entry gets no click listener, only this title and enabled set
                    // to false.
                    editItem.title = ResourceUtils.getStringResource(R.string.unx);
                    editItem.enabled = false;
                }
                // Declared as ActionItem but built as a SortableItem, like the edit entry.
                ActionItem menuItem = new SortableItem();
                menuItem.label = ResourceUtils.getStringResource(R.string.unz);
                menuItem.kind = 1;
                menuItem.clickListener = new BoardCellMenuClickListener(cell, item);
                BroadcastPageState pageState = (BroadcastPageState) DataChannelGlobal.INSTANCE.getData(BroadcastPageChannel.class);
                // The edit entry is added only when the page state reports a preview page, so the
                // list holds edit then menu there and menu alone elsewhere.
                if (LiveUtilsKt.isTrue(pageState != null ? Boolean.valueOf(pageState.isPreviewPage()) : null)) {
                    arrayList.add(editItem);
                }
                arrayList.add(menuItem);
                actionSheetBuilder.addSecondarySection(arrayList);
                BoardCellCancelListener boardCellCancelListener = new BoardCellCancelListener(cell);
                // Dismissing the sheet calls back into the cell through this listener.
                actionSheetBuilder.sheetConfig.onDismissListener = boardCellCancelListener;
                actionSheetBuilder.build().show(hostActivity.getSupportFragmentManager(), "LiveBoardsEditItemPressTag");
            }
            // This call sits outside the host activity check, so it runs even when no sheet was
            // shown.
            cell.getPageViewModel().trackView(item, "show", "");
        }
    }
}
