/*
 * Reports analytics for promotion labels on a product info card and opens the promotion page when
 * a label is tapped. collectTagParams builds the shared tagParams map, and onLabelsAction reuses
 * it later. collectTagParams must therefore run first, or the group click event carries no tag
 * data. Both click paths open pages through the holder's view model.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.lockup.SeaPdpInfoViewHolder
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel

class PromotionLabelTracker(val holder: SeaPdpInfoViewHolder) : LabelListener {

    /**
     * Holds the label ids already reported. It is never cleared here, so each id logs one
     * impression per tracker.
     */
    val shownIds = hashSetOf<String>()
    val tagParams = hashMapOf<String, String>()

    override fun collectTagParams(host: LabelGroupView, labels: List<PromotionLabel>) {
        val ids = LinkedHashMap<Int, String>()
        val types = LinkedHashMap<Int, String>()
        val instances = LinkedHashMap<Int, String>()
        // Keys are list positions, so two labels give keys 0 and 1 and a count of "2". A missing
        // id or type becomes "0", and a missing instance key becomes "-1".
        labels.forEachIndexed { index, label ->
            ids[index] = label.daInfo?.get("promotion_tag_id")?.toString() ?: "0"
            types[index] = label.daInfo?.get("promotion_tag_type")?.toString() ?: "0"
            // a blank instance key counts as missing
            instances[index] =
                label.daInfo?.get("instance_key")?.toString()?.takeUnless { it.isBlank() } ?: "-1"
        }
        tagParams["promotion_tag_id"] = ids.toJson()
        tagParams["promotion_tag_type"] = types.toJson()
        tagParams["promotion_tag_cnt"] = labels.size.toString()
        tagParams["instance_key"] = instances.toJson()
        // Parameters go out as a flat key, value, key, value array built from tagParams.
        host.sendEvent(ShowEvent(), { emptyMap<String, Any>() }) {
            val list = tagParams.flatMap { listOf(it.key, it.value) }
            return@sendEvent list.toTypedArray()
        }
    }

    override fun onLabelShow(host: View, pos: Int, label: PromotionLabel, isBottomLabel: Boolean) {
        if (shownIds.contains(label.idStr)) return
        shownIds.add(label.idStr ?: "")
        host.sendEvent(ImpEvent(), { label.daInfo.orEmpty() }) {
            return@sendEvent arrayOf(
                "position", "$pos",
                "is_bottom_label", "$isBottomLabel",
                "promotion_tag_id", label.idStr ?: "",
            )
        }
    }

    override fun onLabelClick(host: View, pos: Int, label: PromotionLabel) {
        // The coupon key comes from buildCouponKey, which takes the label's id and its instance
        // key.
        holder.viewModel.promotionHost
            .openPromotion(
                host.context,
                label.schema ?: "",
                couponKey = buildCouponKey(label.idStr, label.instanceKey),
                "coupon"
            )
        host.attachEvent(LabelClickEventFactory()) {
            return@attachEvent arrayOf(
                "position", "$pos",
                "promotion_tag_id", label.idStr ?: "",
            )
        }
    }

    override fun onLabelsAction(host: LabelGroupView, labels: List<PromotionLabel>, bottomLabel: Boolean) {
        host.attachEvent(LabelsClickEvent()) {
            val list = tagParams.flatMap { listOf(it.key, it.value) }
            return@attachEvent list.toTypedArray()
        }
        // Only a bottom-label action opens a promotion, using the first label's schema and no
        // coupon key. An empty list opens with an empty schema.
        if (bottomLabel.not()) return
        holder.viewModel.promotionHost
            .openPromotion(
                host.context,
                labels.firstOrNull()?.schema ?: "",
                null,
                "coupon"
            )
    }

}
