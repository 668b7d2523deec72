/*
 * Opens the more menu for a decoration cell once a click passes debouncing. It records a "more"
 * action, fills an action sheet with an edit entry and a menu entry, and shows the sheet on the
 * host activity's fragment manager. The edit entry appears only on the preview page and is
 * disabled with a different title when the recommend info and the decoration permission forbid
 * editing. Tracking of the "show" view follows the sheet step even if no host activity was found.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveDecorationCell;
import com.bytedance.android.livesdk.dataChannel.BroadcastPageChannel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class LiveDecorationCellMoreClickListener extends DebouncedClickListener {
    public final LiveDecorationCell cell;

    public LiveDecorationCellMoreClickListener(LiveDecorationCell cell) {
        super(200L);
        this.cell = cell;
    }

    @Override
    public final void onDebouncedClick(View view) {
        DecorationPanelItem item;
        // Without a view or a bound item the click does nothing, not even tracking.
        if (view != null && (item = this.cell.boardItem) != null) {
            this.cell.getPageViewModel().trackAction(item, "more");
            LiveDecorationCell cell = this.cell;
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
                // Editing is blocked only when version is 1, recommend info is present with
                // boardSource 1, and a permission exists with allowDecoration false; if any check
                // fails early, for example a null recommendBoardInfo, the edit listener is
                // attached.
                if (board.version != 1 || (recommendBoardInfo = board.recommendBoardInfo) == null || recommendBoardInfo.boardSource != 1 || (permission = DecorationPermissionStore.getPermission()) == null || permission.allowDecoration) {
                    editItem.clickListener = new DecorationCellEditClickListener(cell);
                } else {
                    // In the blocked case the entry keeps its label, gains this title and is
                    // disabled with no click listener.
                    editItem.title = ResourceUtils.getStringResource(R.string.unx);
                    editItem.enabled = false;
                }
                // Built as a SortableItem though typed as ActionItem, so it shares the edit
                // entry's fields.
                ActionItem menuItem = new SortableItem();
                menuItem.label = ResourceUtils.getStringResource(R.string.unz);
                menuItem.kind = 1;
                menuItem.clickListener = new DecorationCellMenuClickListener(cell, item);
                BroadcastPageState pageState = (BroadcastPageState) DataChannelGlobal.INSTANCE.getData(BroadcastPageChannel.class);
                // On a preview page the list order is edit then menu; on any other page, only the
                // menu entry is added.
                if (LiveUtilsKt.isTrue(pageState != null ? Boolean.valueOf(pageState.isPreviewPage()) : null)) {
                    arrayList.add(editItem);
                }
                arrayList.add(menuItem);
                actionSheetBuilder.addSecondarySection(arrayList);
                DecorationCellCancelListener decorationCellCancelListener = new DecorationCellCancelListener(cell);
                // The cell is called back through this listener when the sheet is dismissed.
                actionSheetBuilder.sheetConfig.onDismissListener = decorationCellCancelListener;
                actionSheetBuilder.build().show(hostActivity.getSupportFragmentManager(), "LiveBoardsEditItemPressTag");
            }
            // Runs after the host activity check, so the view event is tracked even when the sheet
            // could not be shown.
            cell.getPageViewModel().trackView(item, "show", "");
        }
    }
}
