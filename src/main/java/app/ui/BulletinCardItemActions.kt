/*
 * Forwards sheet-controller calls to a bulletin hybrid card cell, using a separately passed item
 * to gate the long-press panel.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinHybridMessageCardCell

class BulletinCardItemActions(
    val cell: BulletinHybridMessageCardCell,
    val item: BulletinCardItem,
) : BulletinSheetController {
    
    override fun show() {
        // A null card or null flag counts as enabled, so only an explicit false skips the panel.
        if (item.hybridCard?.enableLongPressPanel != false) {
            cell.showInteractionPanel()
        }
    }
    
    override fun handleItemTap(): Boolean {
        return cell.handleItemTap(null)
    }
    
    override fun handleDoubleClick() {
        cell.handleDoubleClick()
    }
}
