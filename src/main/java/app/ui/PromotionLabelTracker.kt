/*
 * Reports promotion labels for a PDP info holder. A click opens the label's schema with a voucher
 * key built from its id and instance key, then sends a click action. Exposure events go out once
 * per label id for the tracker's lifetime. Binding builds per-index tag ids, tag types, a count
 * and instance keys into reportParams. These values are sent with the show event and sent again
 * when the labels change. A change to a single label also opens that label's schema.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lockup.SeaPdpInfoViewHolder
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel

class PromotionLabelTracker(val holder: SeaPdpInfoViewHolder) :
    LabelListener {
    /**
     * Label ids already reported as exposed. Never cleared, so each id is reported once per
     * tracker.
     */
    val reportedIds = HashSet<String>()
    /**
     * Overwritten on every onBindLabels. onLabelsChanged sends whatever the last bind stored.
     */
    val reportParams = HashMap<String, String>()

    override fun onLabelClick(itemView: View, position: Int, data: PromotionLabel) {
        holder.viewModel.promotionController.openSchema(
            itemView.context,
            data.schema ?: "",
            VoucherUtils.buildKey(
                data.idStr,
                data.instanceKey
            ),
            "coupon"
        )
        ViewEventBinder.sendAction(itemView, LabelClickEventFactory()) {
            setLabel(position, data)
        }
    }

    override fun onLabelExposed(
        itemView: View,
        position: Int,
        data: PromotionLabel,
        isVisible: Boolean
    ) {
        if (reportedIds.contains(data.idStr)) return
        reportedIds.add(data.idStr ?: "")
        ViewEventBinder.sendEvent(
            itemView,
            ClickHandler(),
            { setLabel(data) }
        ) {
            setLabelPosition(position, isVisible, data)
        }
    }

    override fun onLabelsChanged(itemView: HorizontalItemList, labels: List<PromotionLabel>, isSingleLabel: Boolean) {
        ViewEventBinder.sendAction(itemView, ActionParams()) {
            reportParams.forEach {
                element(it.key, it.value)
            }
        }
        // With one label, its schema is opened with no voucher key.
        if (isSingleLabel) {
            holder.viewModel.promotionController.openSchema(
                itemView.context,
                labels.firstOrNull()?.schema ?: "",
                null,
                "coupon"
            )
        }
    }

    override fun onBindLabels(itemView: HorizontalItemList, labels: List<PromotionLabel>) {

        val labelIdsMap = mutableMapOf<Int, String>()
        val labelTagTypesMap = mutableMapOf<Int, String>()
        val instanceKeys = mutableMapOf<Int, String>()

        // Each map is keyed by list index. A missing tag id or tag type becomes "0", and a null or
        // blank instance key becomes "-1". For example, two labels where only the first has an id
        // of 12 give the tag ids {0: "12", 1: "0"} and a count of "2".
        labels.forEachIndexed { index, promotionLabel ->
            labelIdsMap[index] = promotionLabel.daInfo?.get("promotion_tag_id")?.toString() ?: "0"
            labelTagTypesMap[index] = promotionLabel.daInfo?.get("promotion_tag_type")?.toString() ?: "0"
            val instanceKey = promotionLabel.daInfo?.get("instance_key")?.toString()
            instanceKeys[index] = if (instanceKey.isNullOrBlank()) "-1" else instanceKey
        }

        reportParams["promotion_tag_id"] = labelIdsMap.toJson()
        reportParams["promotion_tag_type"] = labelTagTypesMap.toJson()
        reportParams["promotion_tag_cnt"] = labels.size.toString()
        reportParams["instance_key"] = instanceKeys.toJson()

        ViewEventBinder.sendEvent(
            itemView,
            ExposureParams(),
            { promotionLabelShow() }
        ) {
            reportParams.forEach {
                element(it.key, it.value)
            }
        }
    }

}
