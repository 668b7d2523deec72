/*
 * Forwards gesture events from a message content layout to its bulletin cell. A gesture start
 * shows the interaction panel, a tap goes to handleItemTap with the content view, and a double
 * click goes to handleDoubleClick.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinBaseCell;

public final class CellGestureCallback implements ZoomControl {
    public final BulletinBaseCell cell;
    public final BulletinMsgContentHolder msgContentHolder;

    public CellGestureCallback(BulletinBaseCell bulletinBaseCell, BulletinMsgContentLayout msgContentLayout) {
        this.cell = bulletinBaseCell;
        this.msgContentHolder = msgContentLayout;
    }

    @Override
    public final void onGestureStart() {
        this.msgContentHolder.getMsgContentView();
        this.cell.showInteractionPanel();
    }

    @Override
    public final boolean onTap() {
        // Returns the cell's answer, which the caller receives as the tap result.
        return this.cell.handleItemTap(this.msgContentHolder.getMsgContentView());
    }

    @Override
    public final void onDoubleClick() {
        this.msgContentHolder.getMsgContentView();
        this.cell.handleDoubleClick();
    }
}
