/*
 * Dispatches a click by kind to one of two handlers, and each handler casts the untyped
 * constructor fields to the types it needs, so what each field means depends on kind; any other
 * kind does nothing.
 */
package Y

import android.view.View

class ACListenerS19S0301000_16(
    var holder: Any?,
    var product: Any?,
    var position: Int,
    var pager: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) =
        when (kind) {
            0 -> onClick0(view)
            1 -> onClick1(view)
            else -> Unit
        }

    fun onClick0(view: View) {
        // Kind 0 returns before notifying the optional callback or paging when the holder's
        // cutSameHelper flag is false.
        if (!(holder as app.ui.PageState8).cutSameHelper) return
        val callback = product as app.ui.PageCallback?
        callback?.onItemSelected(position)
        (pager as androidx.viewpager.widget.ViewPager).setCurrentItem(position)
    }

    fun onClick1(view: View) {
        val productCard = pager as app.ui.ProductCardAdapter2
        // Page source and enter-from come from the adapter's host; the ad click is logged after
        // the detail page opens, with the same product and position.
        app.ui.AdTrackHelper.openProductDetail(
            (holder as app.ui.ItemViewHolder16).itemView.context,
            "videotile",
            product as com.ss.android.ugc.aweme.model.AnoleProductModel,
            productCard.host.pageSource(),
            productCard.host.trackInfo().enterFrom
        )
        productCard.host.logger.logAd(
            app.ui.AdLogConfig.productClickEvent as app.ui.AdLogEvent3,
            kotlin.jvm.internal.AwS118S0101000_16(position, product as com.ss.android.ugc.aweme.model.AnoleProductModel, 8)
        )
    }
}
