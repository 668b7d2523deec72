/*
 * Shows a one-action sheet when an auth cell is long-pressed, and the action runs the supplied
 * callback.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.relation.usercard.impl.cell.AbsAuthCell
import com.ss.android.ugc.tiktok.lite.R

class AuthCellLongClickListener(
    val cell: AbsAuthCell,
    val item: ContactCardItem,
    val callback: () -> Unit
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // If the cell's context does not resolve to a HostActivity, no sheet is shown and false is
        // returned, so Android does not treat the press as handled.
        val activity = ContextUtils.resolveActivity(cell.getCellContext()) as? HostActivity
        if (activity != null) {
            val sheetBuilder = ActionSheetBuilder()
            val action = SortableItem()
            action.setText(R.string.g62)
            action.type = 1
            action.setOnClick { callback() }
            sheetBuilder.setActions(arrayOf(action))
            // The fragment tag is the item's uid followed by "_auth_cell", so each uid gets its
            // own tag.
            sheetBuilder.build().show(
                activity.supportFragmentManager,
                StringBuilderUtils.release(
                    StringBuilderUtils.getThreadLocalStringBuilder().append(item.uid).append("_auth_cell")
                )
            )
            return true
        }
        return false
    }
}
