/*
 * Adapts an AISelfStickerPageCell to the StickerPageDelegate contract. Grid size and column count
 * come from the cell's panelSizing, and panel scale comes from the panel view model's state. A
 * click on a general sticker is turned into a StickerParam with the DM_STICKER_PANEL enter method
 * and sent to the cell's event view model. After such a click, the adapter also rewrites the first
 * list item when it is a ManageAISelfItem still showing its tip.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AISelfStickerPageCell;

public final class AISelfStickerAdapter implements StickerPageDelegate {
    public final AISelfStickerPageCell cell;

    public AISelfStickerAdapter(AISelfStickerPageCell aISelfStickerPageCell) {
        this.cell = aISelfStickerPageCell;
    }

    /**
     * Items that are not GeneralStickerItem are ignored, so neither the selection nor the tip
     * update runs for them.
     */
    @Override
    public final void onStickerClick(StickerListItem stickerListItem, Rect rect) {
        if (!(stickerListItem instanceof GeneralStickerItem)) {
            return;
        }
        StickerItem stickerItem = ((GeneralStickerItem) stickerListItem).stickerItem;
        StickerParam stickerParam = new StickerParam(stickerItem, StickerEnterMethod.DM_STICKER_PANEL, null, rect, null, null, null, null, 244);
        this.cell.getImStickerEventViewModel().selectSticker(stickerParam);

        // Hide the tip on the first item once a sticker has been sent
        if (this.cell.getRecyclerView().getState().getItemCount() > 0) {
            // The item count is checked first so getItem(0) is never called on an empty list.
            // setItem replaces the item only while showTip is true, so later clicks leave the list
            // untouched.
            DiffItem diffItem = this.cell.getRecyclerView().getState().getItem(0);
            if (diffItem != null) {
                AISelfStickerPageCell mCell = this.cell;
                if (diffItem instanceof ManageAISelfItem) {
                    ManageAISelfItem manageAISelfItem = (ManageAISelfItem) diffItem;
                    if (manageAISelfItem.showTip) {
                        mCell.getRecyclerView().getState().setItem(0, new ManageAISelfItem(false));
                    }
                }
            }
        }
    }

    /**
     * This page ignores loading state, social avatar requests and social chunk removal.
     */
    @Override
    public final void setLoading(boolean loading) {
    }

    @Override
    public final int getColumnCount() {
        return this.cell.panelSizing.columnCount;
    }

    @Override
    public final int getItemSize() {
        return this.cell.panelSizing.size;
    }

    @Override
    public final void requestSocialAvatar(String uid, boolean autoOpen, boolean showGuide) {
    }

    @Override
    public final void removeSocialChunk() {
    }

    @Override
    public final Float getPanelScale() {
        return this.cell.getStickerPanelAssemViewModel().getPanelState().scale;
    }
}
