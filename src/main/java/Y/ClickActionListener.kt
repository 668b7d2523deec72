/*
 * Turns one click-listener type into several behaviours chosen by kind: kinds 0 and 1 handle taps
 * on skylight live and user cells, and the other kinds drive a numeric keypad. The target is
 * stored untyped and cast on each click to the type that kind expects, so a kind paired with the
 * wrong target throws ClassCastException. Cell clicks read the bound item from the cell's itemView
 * tag, select the adapter position in the view model, then launch a report with that same position
 * and the user's uid.
 */
package Y

import X.FollowingInnerSkylightLiveItem
import X.InnerSkylightReportLauncher
import X.InputKeypadView
import android.view.View
import com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerSkylightAssemViewModel
import com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerSkylightLiveCell
import com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerSkylightUserCell
import com.ss.android.ugc.aweme.model.SkylightFollowingUserItem
import kotlin.jvm.internal.AwS597S0100000_35

open class ClickActionListener(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {
    final override fun onClick(v: View) {
        when (kind) {
            // live cell click: select the position and report it
            0 -> {
                val cell = target as FollowingInnerSkylightLiveCell
                val item = cell.itemView.tag
                // Nothing happens if the tag is not a live item or its user is null, so unbound or
                // partly filled cells ignore taps.
                if (item is FollowingInnerSkylightLiveItem) {
                    val fromUser = item.user ?: return
                    val assemViewModel = cell.assemViewModelLazy.value as FollowingInnerSkylightAssemViewModel
                    assemViewModel.selectPosition(cell.bindingAdapterPosition, AwS597S0100000_35(cell, 18))
                    InnerSkylightReportLauncher.launchSkylightReport(cell.bindingAdapterPosition, fromUser.uid)
                }
            }
            // user cell click: select the position and report it
            1 -> {
                val cell = target as FollowingInnerSkylightUserCell
                val item = cell.itemView.tag
                // This case mirrors kind 0 for following-user items, taking the uid from
                // followingUser instead of user.
                if (item is SkylightFollowingUserItem) {
                    val user = item.followingUser ?: return
                    val assemViewModel = cell.assemViewModelLazy.value as FollowingInnerSkylightAssemViewModel
                    assemViewModel.selectPosition(cell.bindingAdapterPosition, AwS597S0100000_35(cell, 19))
                    InnerSkylightReportLauncher.launchSkylightReport(cell.bindingAdapterPosition, user.uid)
                }
            }
            // Each digit kind calls appendDigit with one fixed character, and the mapping is not
            // in digit order: kind 2 gives '9' and kinds 4 to 12 give '0' to '8'.
            2 -> (target as InputKeypadView).appendDigit('9')
            // backspace: remove the character before the cursor
            3 -> {
                val keypad = target as InputKeypadView
                val conn = keypad.inputConnection ?: return
                // Pending input is committed first so cursorIndex reflects it; at index 0 there is
                // nothing before the cursor, so the click ends there.
                keypad.commitPending()
                if (keypad.cursorIndex == 0) {
                    return
                }
                conn.deleteSurroundingText(1, 0)
                val text = keypad.editText
                // The local editText copy is kept in step with the connection: with text "123" and
                // cursorIndex 3, newIndex becomes 2 and deleting that character leaves "12".
                val newIndex = keypad.cursorIndex - 1
                keypad.cursorIndex = newIndex
                val sb = StringBuilder(text)
                sb.deleteCharAt(newIndex)
                keypad.editText = sb.toString()
            }
            4 -> (target as InputKeypadView).appendDigit('0')
            5 -> (target as InputKeypadView).appendDigit('1')
            6 -> (target as InputKeypadView).appendDigit('2')
            7 -> (target as InputKeypadView).appendDigit('3')
            8 -> (target as InputKeypadView).appendDigit('4')
            9 -> (target as InputKeypadView).appendDigit('5')
            10 -> (target as InputKeypadView).appendDigit('6')
            11 -> (target as InputKeypadView).appendDigit('7')
            12 -> (target as InputKeypadView).appendDigit('8')
        }
    }
}
