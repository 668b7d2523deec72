/*
 * Fills an analytics tag map with the promotion labels that are actually shown. It reports only
 * label views still attached to this layout and laid out with a positive width. For each of them
 * it adds the label's daInfo parameters, its text and its type, then writes joined lists and a
 * count into the map.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel

class PromotionTagTracker(view: SingleLineFlowLayout) : FadeableView<SingleLineFlowLayout, PromotionStyleParser>(view) {

    val shownLabelViews = mutableMapOf<PromotionLabel, View>()

    var hasPromotion = false

    var countdownHolder: CountdownLabelHolder<ViewGroup>? = null

    fun addTrackingInfo(tags: MutableMap<String, String?>) {
        // Returns without touching tags when nothing was recorded or the row is hidden.
        if (shownLabelViews.isEmpty() || visible.not()) {
            Logger.logW(msg = "promotionShowItems is empty or promotion is hidden")
            return
        }

        val reportableItems = mutableListOf<String>()
        val promotionTypes = mutableListOf<Int>()

        Logger.logI(msg = "setShowPromotionEventWithoutCountDownTag view count = ${view.childCount} , item count = ${shownLabelViews.size}")
        for ((label, itemView) in shownLabelViews) {
            // Skips views removed from this layout or with zero width.
            if (itemView.parent == view && itemView.width > 0) {
                label.daInfo?.let {
                    it.addParams(tags)
                }
                reportableItems.add(label.text.orEmpty())
                promotionTypes.add(label.type)
            }
        }

        // For example, visible labels "A" and "B" of types 1 and 8 give "A,B", "2" and "1,8"; with
        // none visible the values are "", "0" and "".
        tags["discount_tag_info"] = reportableItems.takeIf { it.isNotEmpty() }?.joinToString(",").orEmpty()
        tags["discount_tag_cnt"] = reportableItems.size.toString()
        tags["product_tag"] = promotionTypes.takeIf { it.isNotEmpty() }?.joinToString(",").orEmpty()
    }
}
