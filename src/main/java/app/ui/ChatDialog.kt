/*
 * Shows a popup strip of action cells built from items that a caller declares through an
 * ItemListBuilder4 lambda. The init block inflates the content, picks the background color for
 * dark or light mode, fills a horizontal PowerList with one state per item, and finally hands the
 * dialog to the builder's initVM hook. Showing the window fires the builder's onShow callback
 * after it has been placed.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.android.ugc.aweme.tako.botpage.components.action.cell.TakoActionCell
import com.ss.android.ugc.aweme.tako.botpage.components.action.cell.TakoButtonActionCell
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS581S0100000_19

class ChatDialog(
    private val context: Context,
    builder: ItemListBuilder4.() -> Unit,
    dark: Boolean
) : ScenePopupWindow() {
    /**
     * Initialized before the init block runs, so the builder's items and event callbacks are ready
     * when the list is filled.
     */
    val itemBuilder: ItemListBuilder4 = ItemListBuilder4().apply(builder)

    override fun showAtLocation(view: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(view, gravity, x, y)
        itemBuilder.eventListener.onShow.invoke()
    }

    init {
        val inflater = ViewUtils5.layoutInflater(context)
        setContentView(ViewUtils5.inflate(R.layout.fpq, inflater, null))
        val view = contentView.findViewById<View>(R.id.w3)
        val integer =
            ThemeAttrResolver2.resolveColor(if (dark) R.attr.a0o else R.attr.yw, context)
        // If the theme attribute does not resolve, the background is set to null rather than to a
        // color.
        val drawable: ColorDrawable? = if (integer != null) ColorDrawable(
            integer as Int
        ) else null
        view.setBackground(drawable)
        // -1 and -2 are the match-parent and wrap-content constants: the popup is full width and
        // its height fits the content.
        setWidth(-1)
        setHeight(-2)

        // The current holder's lifecycle owner is preferred, with a fallback to one resolved from
        // the list's context; if both are null, no owner is set.
        val pl = contentView.findViewById<PowerList>(R.id.qym)
        (ActivityStack2.currentHolder()
            ?.getLifecycleOwner()
            ?: ActivityResolver2.resolveOwner(pl.context))?.let {
                pl.setLifecycleOwner(it)
            }
        pl.registerCellTypes(TakoActionCell::class.java)
        pl.registerCellTypes(TakoButtonActionCell::class.java)
        // Orientation 0 is horizontal and the layout is not reversed, so cells run from start to
        // end in submission order.
        pl.setLayoutManager(LinearLayoutManager(pl.context, 0, false))
        itemBuilder.let { builder1 ->
            // A single share button gets the full-width button layout
            if (builder1.items.size == 1 &&
                ListUtils17.firstOrNull(builder1.items)?.type == ActionType17.SHARE && ListUtils17.firstOrNull(
                    builder1.items
                )?.style == ActionStyle.BUTTON
            ) {
                // Looks up the same id as pl, so the PowerList itself is stretched to full width
                // with 16dp padding at start and end.
                val groupControl = contentView.findViewById<View?>(R.id.qym)
                groupControl?.let { view1 ->
                    ViewUtils5.applyLayoutParams(
                        view1,
                        view1.layoutParams.apply { width = -1 }
                    )
                    view1.applyPadding(
                        end = 16.dp,
                        start = 16.dp
                    )
                }
                for (it2 in builder1.items) {
                    val state = pl.getState()
                    ListState11.submit(
                        state,
                        ButtonActionItem(
                            it2.textRes,
                            it2.itemId,
                            AwS581S0100000_19(it2, 613),
                            it2.subscriberActionState
                        )
                    )
                }
            } else {
                // Every other case, including zero items or several, submits icon cells that also
                // carry the item's icon and its height and width in dp.
                for (it2 in builder1.items) {
                    val state = pl.getState()
                    ListState11.submit(
                        state,
                        ActionCellState(
                            it2.textRes,
                            it2.itemId,
                            it2.icon,
                            AwS581S0100000_19(it2, 614),
                            it2.iconHeightDp,
                            it2.iconWidthDp,
                            it2.subscriberActionState
                        )
                    )
                }
            }
        }
        setOnDismissListener(PopupDismissListener6(this))
        // Called last, after the list is filled and the dismiss listener is set, so the hook
        // receives a fully built dialog.
        itemBuilder.eventListener.initVM.invoke(this)
    }
}
