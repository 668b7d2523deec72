/*
 * Adapts a bulletin hybrid card cell to the sheet-controller interface, reading the item from the
 * cell itself when shown.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinHybridMessageCardCell

class BulletinCardLongPressCell(
    val cell: BulletinHybridMessageCardCell,
) : BulletinSheetController {
    
    override fun show() {
        val item = cell.item
        // A null item, card or flag still opens the panel; only an explicit false returns early.
        if (item?.hybridCard?.enableLongPressPanel == false) {
            return // 长按面板已禁用
        }
        cell.showInteractionPanel()
    }
    
    override fun handleItemTap(): Boolean {
        return cell.handleItemTap(null)
    }
    
    override fun handleDoubleClick() {
        cell.handleDoubleClick()
    }
}
