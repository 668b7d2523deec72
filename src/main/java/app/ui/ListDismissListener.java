/*
 * When a popup closes, makes the emoji sheet visible through the ability found from the given
 * BulletinSelectEmojiCell.
 */
package app.ui;

import android.widget.PopupWindow;

import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinSelectEmojiCell;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinSelectEmojiSheetAbility;

public final class ListDismissListener implements PopupWindow.OnDismissListener {
    public final BulletinSelectEmojiCell cell;

    public ListDismissListener(BulletinSelectEmojiCell bulletinSelectEmojiCell) {
        this.cell = bulletinSelectEmojiCell;
    }

    @Override
    public final void onDismiss() {
        BulletinSelectEmojiCell bulletinSelectEmojiCell = this.cell;
        // Throws NullPointerException if the listener was built without a cell.
        bulletinSelectEmojiCell.getClass();
        AbilityHost cellTag = ComponentUtils.getCellTag(bulletinSelectEmojiCell);
        // If the cell has no tag or no matching ability is found, the dismissal is ignored.
        BulletinSelectEmojiSheetAbility bulletinSelectEmojiSheetAbility = cellTag != null ? AbilityResolver.locateAbility(cellTag, BulletinSelectEmojiSheetAbility.class, null) : null;
        if (bulletinSelectEmojiSheetAbility != null) {
            bulletinSelectEmojiSheetAbility.setEmojiSheetVisible(true);
        }
    }
}
