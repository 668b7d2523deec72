/*
 * A single View.OnLongClickListener serves two behaviours picked by type, casting the untyped
 * first and second slots for each branch. Type 0 opens a popup listing an emoji cell's emojis in a
 * horizontal list near the pressed view, and hides the emoji sheet through its ability. Type 1
 * asks a repost gate about an item's Aweme. If allowed, it pushes a state built from a container
 * view and that Aweme into the cell's view model. Type 0 always consumes the long click, type 1
 * consumes it only when the gate allows, and other types never do.
 */
package app.ui

import Y.ATListenerS443S0100000_22
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinSelectEmojiCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinSelectEmojiPopupCell
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinSelectEmojiSheetAbility
import com.ss.android.ugc.aweme.upvote.detail.reposttab.RepostListCell
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS381S0200000_22

/** Long click listener whose behaviour is selected by [type]. */
class ItemLongClickListener2(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val type: Int,
) : View.OnLongClickListener {

    fun showEmojiPopup(view: View): Boolean {
        val selectEmojiItem = (first as BulletinSelectEmojiCell).item as SelectEmojiItem?
        val list = selectEmojiItem?.emojis
        // The item is re-read from the cell at each check. A null item or a null or empty emoji
        // list skips the popup.
        if (list != null && !list.isEmpty()) {
            val selectEmojiItem2 = (first as BulletinSelectEmojiCell).item as SelectEmojiItem?
            val list2 = selectEmojiItem2?.emojis
            // A single emoji also skips the popup, so only two or more emojis open it. True is
            // still returned in every skipped case.
            if (list2 != null && list2.size > 1) {
                val popupView = ViewUtils5.inflate(R.layout.a3e,
                    ViewUtils5.getLayoutInflater((second as TuxTextView).context), null)
                val gradientDrawableBuilder = GradientDrawableBuilder()
                // The background is a rounded shape with a 32 dp corner radius, coloured from
                // theme attribute a0n and built with the cell's context.
                gradientDrawableBuilder.cornerRadius = DpConverter2.dpToPx(32)
                gradientDrawableBuilder.colorAttr = R.attr.a0n
                popupView.setBackground(gradientDrawableBuilder.build((first as BulletinSelectEmojiCell).itemView.context))
                val powerList = popupView.findViewById<PowerList>(R.id.css)
                if (powerList != null) {
                    val anchor = second as TuxTextView
                    val cell = first as BulletinSelectEmojiCell
                    powerList.registerCellTypes(BulletinSelectEmojiPopupCell::class.java)
                    // Orientation 0 is horizontal and false keeps the order unreversed, so the
                    // emojis run in list order from the start edge.
                    powerList.setLayoutManager(LinearLayoutManager(anchor.context, 0, false))
                    val arrayList = ArrayList<SelectEmojiItem>()
                    val selectEmojiItem3 = cell.item as SelectEmojiItem?
                    val list3 = selectEmojiItem3?.emojis
                    if (list3 != null) {
                        // Each emoji becomes its own item that also carries the whole emoji list.
                        // For example, emojis [A, B] yield (A, [A, B]) and (B, [A, B]).
                        for (str in list3) {
                            val selectEmojiItem4 = cell.item as SelectEmojiItem?
                            arrayList.add(SelectEmojiItem(str, selectEmojiItem4?.emojis, ""))
                        }
                    }
                    powerList.state.submitList(arrayList, null)
                }
                // -2 is WRAP_CONTENT, so the popup takes the size of its content.
                val popupWindow = PopupWindow(popupView, -2, -2)
                popupWindow.setElevation(DpConverter2.dpToPx(16).toFloat())
                popupWindow.setOutsideTouchable(true)
                popupWindow.setFocusable(true)
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                popupWindow.setTouchInterceptor(ATListenerS443S0100000_22(popupWindow, 0))
                popupWindow.setOnDismissListener(ListDismissListener(first as BulletinSelectEmojiCell))
                // The sheet is hidden only when the cell has an ability store that holds the sheet
                // ability. Without one, the popup still opens.
                val abilityStore = CellTagHelper.getAbilityStore(first as BulletinSelectEmojiCell)
                if (abilityStore != null) {
                    val bulletinSelectEmojiSheetAbility = AbilityRegistry.getAbility(abilityStore,
                        BulletinSelectEmojiSheetAbility::class.java, null)
                    if (bulletinSelectEmojiSheetAbility != null) {
                        bulletinSelectEmojiSheetAbility.setEmojiSheetVisible(false)
                    }
                }
                // The popup sits at the view's screen x and 72 dp above its screen y. For example,
                // with y 900 and 72 dp converting to 189 px, the popup is placed at y 711.
                ViewUtils5.showAtLocation(popupWindow, view, 0, location[0], location[1] - DimensionUtils2.round(DpConverter2.dpToPx(72)))
            }
        }
        return true
    }

    fun showRepostMenu(view: View): Boolean {
        // The gate result is both the condition and the return value, so a rejected item leaves
        // the long click unconsumed.
        val enabled = RepostGate.isEnabled((first as RepostListItem).aweme)
        if (enabled) {
            val findViewById = (second as RepostListCell).itemView.findViewById<View>(R.id.efv)
            // as? gives null when efv is absent or not a ViewGroup, and that null is passed into
            // the new state.
            val group = findViewById as? ViewGroup
            val model = (second as RepostListCell).getViewModel()
            val aweme = (first as RepostListItem).aweme
            model.setState(AwS381S0200000_22(group, aweme, 180))
        }
        return enabled
    }

    override fun onLongClick(view: View): Boolean {
        val i = this.type
        if (i == 0) {
            return showEmojiPopup(view)
        }
        // Types other than 0 and 1 return false, so the long click is reported as not handled.
        if (i != 1) {
            return false
        }
        return showRepostMenu(view)
    }
}
