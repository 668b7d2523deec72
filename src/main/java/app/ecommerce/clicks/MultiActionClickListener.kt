/*
 * Dispatches a throttled click to one of eight handlers selected by caseIndex, with host, item and
 * position supplied at construction. Each handler casts host and item to the types its branch
 * needs, so a mismatched pairing throws ClassCastException when the view is clicked. Cases 0–2
 * differ only in the CardEventType they send to ProductCardListener. The other cases pass position
 * and item to an interlink listener, a logistics helper, a schema opener plus view binder, a
 * rich-text callback, or a review-filter view model that logs the click before notifying.
 */
package app.ecommerce.clicks

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.sku.productinterlink.ProductInterlinkItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.impression.SeaPdpReviewFilterViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.v3.SeaPdpRichText
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct
import com.ss.android.ugc.aweme.ecommerce.ug.common.bean.EcUgProduct

import app.ui.CardEventType
import app.ui.DefaultLoadConfig
import app.ui.InterlinkHolder
import app.ui.LogisticsTrackUtil
import app.ui.OrderSubmitAdapter
import app.ui.OrderSubmitTracker
import app.ui.ProductCardListener
import app.ui.ShippingBannerAdapter
import app.ui.ShopOrderInfo
import app.ui.SeaPdpRichTextAdapter
import app.ui.ThrottledClickListener
import app.ui.ViewEventBinder

import kotlin.jvm.internal.AwS364S0200000_5

/**
 * Single ThrottledClickListener subclass handling 8 click variants.
 *
 * Fields:
 *   host — the holder / adapter / view providing listener + context
 *   item — the bound item or view passed from the call site
 *   position — adapter position
 *   caseIndex — which branch to run (0..7)
 */
class MultiActionClickListener(
    var host: Any?,
    var item: Any?,
    var position: Int,
    val caseIndex: Int
) : ThrottledClickListener(700L) {

    /**
     * Any caseIndex outside 0..7 defers to the base class.
     */
    override fun onThrottledClick(view: View?) {
        when (caseIndex) {
            0 -> onBenefitCardClick(view)
            1 -> onSmallCardClick(view)
            2 -> onLargeCardClick(view)
            3 -> onInterlinkClick(view)
            4 -> onItemDetailsClick(view)
            5 -> onSchemaClick(view)
            6 -> onRichTextClick(view)
            7 -> onReviewFilterClick(view)
            else -> super.onThrottledClick(view)
        }
    }

    private fun onBenefitCardClick(view: View?) {
        // host is cast as nullable, so a null host skips the callback instead of throwing; a null
        // view returns early in every handler.
        if (view == null) return
        (host as ProductCardListener?)?.onProductClick(
            position,
            item as EcUgProduct,
            CardEventType.BENEFIT_IMPACT_VSA_CARD_PRODUCT
        )
    }

    private fun onSmallCardClick(view: View?) {
        if (view == null) return
        (host as ProductCardListener?)?.onProductClick(
            position,
            item as EcUgProduct,
            CardEventType.SMALL_VSA_CARD_PRODUCT
        )
    }

    private fun onLargeCardClick(view: View?) {
        if (view == null) return
        (host as ProductCardListener?)?.onProductClick(
            position,
            item as EcUgProduct,
            CardEventType.LARGE_VSA_CARD_PRODUCT
        )
    }

    private fun onInterlinkClick(view: View?) {
        if (view == null) return
        // interlinkListener is read at click time, so whichever listener the holder has then
        // receives the event.
        val holder = host as InterlinkHolder
        holder.interlinkListener.onInterlinkItemClick(position, item as ProductInterlinkItemVO)
    }

    private fun onItemDetailsClick(view: View?) {
        if (view == null) return
        // Passes the fixed tag "item_details" together with the view model taken from the
        // OrderSubmitAdapter that is cast out of item.
        LogisticsTrackUtil.handleItemClick(
            view,
            host as ShopOrderInfo,
            position,
            (item as OrderSubmitAdapter).viewModel,
            "item_details"
        )
    }

    private fun onSchemaClick(view: View?) {
        if (view == null) return
        // Capture schema from adapter
        val schema = ListProtector.get((host as ShippingBannerAdapter).userRightDetails, position).schema
        val extraParam = (host as ShippingBannerAdapter).extraParams
        // The schema opens only when both it and the adapter's extraParams are non-null; if either
        // is missing, navigation is skipped but the binding below still runs.
        if (schema != null && extraParam != null) {
            val context: Context = (item as ViewGroup).context
            OrderSubmitTracker.openSchema(context, schema, extraParam)
        }
        val adapter = host as ShippingBannerAdapter
        // The detail at position is read again, typed as nullable, and handed with the adapter to
        // the binder attached to the item's view group.
        val rightDetail: UserRightDetail? = ListProtector.get(adapter.userRightDetails, position)
        ViewEventBinder.bind(
            item as ViewGroup,
            DefaultLoadConfig(),
            AwS364S0200000_5(adapter, rightDetail, 180)
        )
    }

    private fun onRichTextClick(view: View?) {
        if (view == null) return
        (host as SeaPdpRichTextAdapter).richTextClickListener.invoke(position, item as SeaPdpRichText)
    }

    private fun onReviewFilterClick(view: View?) {
        if (view == null) return
        // When certStatusIndex.isDisabled() returns true, the click is dropped before any logging
        // or filter callback.
        if (((host as SeaPdpReviewFilterViewHolder)
                .getViewModel().certStatusIndex.isDisabled())
        ) return
        // Logs the filter's id, English name, type (stringified, or null) and count with the
        // "review_entrance" and "impression_tag" labels, the literal 1 and the view model's track
        // params, then forwards the same filter to onFilterClick, which is skipped if drmEndMs is
        // null.
        val filter = item as ReviewFilterStruct
        (host as SeaPdpReviewFilterViewHolder)
            .getViewModel().certStatusIndex.logClick(
                view,
                "review_entrance",
                "impression_tag",
                null,
                filter.filterId,
                filter.nameEng,
                filter.type?.toString(),
                filter.count,
                1,
                (host as SeaPdpReviewFilterViewHolder).getViewModel().trackParams.toTrackValue()
            )
        (host as SeaPdpReviewFilterViewHolder)
            .getViewModel().drmEndMs?.onFilterClick(
                position,
                item as ReviewFilterStruct,
                "review_entrance"
            )
    }
}
