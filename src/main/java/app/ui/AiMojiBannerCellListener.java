/*
 * Panel listener tied to one AiMojiBannerCell. It ignores every panel event except avatar requests
 * and selection clearing, which it forwards to the cell's current CellStyle2. That style is read
 * through the cell's control delegate using the first delegated property, and a null result turns
 * the call into a no-op.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.poweritems.AiMojiBannerCell;

public final class AiMojiBannerCellListener implements StickerPanelListener {
    public final AiMojiBannerCell cell;

    public AiMojiBannerCellListener(AiMojiBannerCell cell) {
        this.cell = cell;
    }

    @Override
    public void onStickerSelected(StickerItem stickerItem, Rect rect) {
    }

    @Override
    public void onItemView(View view, MixedStickerItem mixedStickerItem) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onEmojiPicked(CommentPersonalizedEmoji commentPersonalizedEmoji) {
    }

    @Override
    public void onEmojiRectChanged(StickerMarker3 stickerMarker3, Rect rect) {
    }

    @Override
    public void onKeywordChanged(String str) {
    }

    @Override
    public void onAvatarRequest(String str, boolean refresh, boolean borrowed) {
        // The refresh flag is not forwarded. The borrowed flag is passed on, and the third
        // argument is always false.
        CellStyle2 cellStyle2 = (CellStyle2) cell.controlDelegate.getValue(cell, AiMojiBannerCell.delegatedProperties[0]);
        if (cellStyle2 != null) {
            cellStyle2.onAvatarRequest(str, borrowed, false);
        }
    }

    @Override
    public void onClearSelection() {
        // The style is looked up on every call rather than cached, so whatever the delegate holds
        // at that moment receives the call.
        CellStyle2 cellStyle2 = (CellStyle2) cell.controlDelegate.getValue(cell, AiMojiBannerCell.delegatedProperties[0]);
        if (cellStyle2 != null) {
            cellStyle2.onClearSelection();
        }
    }
}
