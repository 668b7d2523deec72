/*
 * Shows a popup, anchored to a view, that lists CPF elements in a ListView and is sized to the
 * screen width minus a side margin. It calls the optional dismiss callback when it actually
 * closes.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ListView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CpfElem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS614S0100000_18

class CpfElemPopup(
    context: Context,
    private val anchor: View,
    private val items: List<CpfElem>,
    private val onIndexPicked: ThreeArgCallback<CpfElemPopup, Int, CpfElem, Unit>,
    private val onSelected: Function1<Int, Unit>,
    private val onDismiss: Function0<Unit>?
) : ScenePopupWindow() {
    private val selectedElems: ArrayList<CpfElem> = arrayListOf()
    private val adapter: CpfInfoAdapter

    init {
        val content = View.inflate(context, R.layout.am6, null)
        val lv = content.findViewById<ListView>(R.id.n9a)
        // The adapter gets its own ArrayList built from the items, so the popup's list and the
        // adapter's list are separate objects.
        adapter = CpfInfoAdapter(context, arrayListOf(*items.toTypedArray()))
        adapter.highlightText = AwS614S0100000_18(this, 296)
        lv.adapter = adapter
        setWidth(ViewVisibility4.getScreenWidth(context) - DensityUtils3.dpToPx(32))
        // -2 is the platform's WRAP_CONTENT value, so the height follows the list content, while
        // the width above is the screen width minus the pixel size of 32 dp.
        setHeight(-2)
        isOutsideTouchable = false
        elevation = 2f
        contentView = content
    }

    override fun dismiss() {
        // This check makes repeated dismiss calls no-ops, so onDismiss runs at most once per
        // showing, and only after the window has closed.
        if (!(isShowing)) {
            return
        }
        super.dismiss()
        onDismiss?.invoke()
    }


}
