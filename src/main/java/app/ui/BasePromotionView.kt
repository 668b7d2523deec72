/*
 * Holds the promotion label views shown in a tagged, fadeable container and turns the ones
 * actually on screen into tracking parameters. Subclasses fill labelViews and flashSaleHolder.
 * fillTrackParams walks labelViews and writes label names, types and tags into a map.
 * getPrimaryParams returns the cached trackParams, which refreshParams rebuilds only while
 * paramsDirty is set; getExtraParams builds a new map on every call. The countdown label lives
 * apart in flashSaleHolder and feeds only the countdown and sale status getters.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel

abstract class BasePromotionView<T : ViewGroup>(key: String, view: T) : FadeableTaggedView<T, UsPromotionListInfo>(view, key), Destroyable, KeyValueSource {

    var hasSpecialLabel = false
    var flashSaleHolder: CountDownLabelPresenter<ViewGroup>? = null
    /**
     * Insertion-ordered because it comes from mutableMapOf, so every getter and every joined
     * tracking string lists labels in the order they were added.
     */
    val labelViews = mutableMapOf<PromotionLabel, View>()
    var styles: Map<EffectKey, AnchorView7> = EmptyStyleMap.create()

    val trackParams = mutableMapOf<String, String>()
    /**
     * True until the first refreshParams runs, and set again whenever the superclass setVisible
     * call returns true.
     */
    var paramsDirty = true

    final override fun getPrimaryParams(): Map<String, String> {
        // Returns the cache as it stands without rebuilding it, so its contents are whatever the
        // last refreshParams wrote.
        return if (isVisible && view.alpha >= 0f) trackParams else emptyMap()
    }

    /**
     * Unlike getPrimaryParams, this ignores paramsDirty and the cache.
     */
    final override fun getExtraParams(): Map<String, String> =
        mutableMapOf<String, String>().also { fillTrackParams(it) }

    final override fun setVisible(visible: Boolean): Boolean {
        return super.setVisible(visible).also {
            if (it) paramsDirty = true
        }
    }

    fun refreshParams() {
        if (paramsDirty) {
            paramsDirty = false
            fillTrackParams(trackParams)
        }
    }

    fun getActivityNames(): List<String> {
        val activityNames = mutableListOf<String>()
        // A label counts as shown only if its view is still a child of this container and has a
        // positive width. fillTrackParams and getProductPromotionTags use the same filter.
        labelViews.forEach { (promotionLabel, childView) ->
            if (childView.parent == view && childView.width > 0) {
                activityNames.add(
                    (promotionLabel.daInfo?.get("activity_name")?.takeIf {
                        StringParser.isNotEmpty(
                            it.toString()
                        )
                    } ?: "null").toString()
                )
            }
        }
        return activityNames
    }

    fun getCountdownStatus(): String? {
        flashSaleHolder?.labelData?.let {
            val remainingTime = it.remainingTime
            // The thresholds are 86,400,000 and 3,600,000 (24 h and 1 h when read as
            // milliseconds). For example, 1,800,000 gives in_1, 7,200,000 gives in_24, 0 or less
            // gives no_countdown, and more than 86,400,000 gives gt_24.
            return if (remainingTime <= 24L * 3600 * 1000L) {
                if (remainingTime > 1L * 3600 * 1000L) {
                    "in_24"
                } else {
                    if (remainingTime > 0) "in_1" else "no_countdown"
                }
            } else {
                "gt_24"
            }
        }
        return null
    }

    fun getSaleStatus(): String? {
        // Only a holder whose labelType is 4 reports a status. labelData state 2 maps to on_sale,
        // 4 maps to warm_up, and any other state, or a missing holder or labelData, yields null.
        flashSaleHolder?.labelType?.takeIf {
            it == 4
        }?.let {
            flashSaleHolder?.labelData?.let {
                when (it.state) {
                    2 -> "on_sale"
                    4 -> "warm_up"
                    else -> null
                }
            }?.let { return it }
        }
        return null
    }

    fun getProductPromotionTags(): List<String> {
        val tags = mutableListOf<String>()
        labelViews.forEach { (promotionLabel, childView) ->
            if (childView.parent == view && childView.width > 0) {
                tags.add(
                    (promotionLabel.daInfo?.get("product_promotion_tag")?.takeIf {
                        StringParser.isNotEmpty(
                            it.toString()
                        )
                    } ?: "null").toString()
                )
                // This adds a second entry, the whole daInfo as text. A shown label with daInfo
                // therefore contributes two items, and one without contributes only the "null"
                // tag.
                promotionLabel.daInfo?.let { tags.add(it.toString()) }
            }
        }
        return tags
    }

    fun fillTrackParams(target: MutableMap<String, String>) {
        // Leaves target untouched when there is nothing to report.
        if (labelViews.isEmpty() || !isVisible) {
            Logger.logWarning("promotionShowItems is empty or promotion is hidden")
            return
        }
        val names = mutableListOf<String>()
        val types = mutableListOf<Int>()
        val tags = mutableListOf<String>()

        Logger.logInfo("setShowPromotionEventWithoutCountDownTag view count = ${view.childCount} , item count = ${labelViews.size}")

        labelViews.forEach { (promotionLabel, childView) ->
            if (childView.parent == view && childView.width > 0) {
                val daInfo = promotionLabel.daInfo
                if (daInfo != null) {
                    // Keys copied from daInfo go in first, so the four keys put after the loop
                    // overwrite any of the same name.
                    daInfo.copyParams(target)
                }
                names.add(promotionLabel.text ?: "")
                types.add(promotionLabel.type)
                promotionLabel.daInfo?.let {
                    // A daInfo that does not convert to JSON adds nothing, so tags can be shorter
                    // than names.
                    JsonMapUtils.toJson(it)?.let { str -> tags.add(str) }
                }
            }
        }

        // For example, two shown labels with texts "A" and null and types 1 and 3 give
        // discount_tag_info "A,", discount_tag_cnt "2" and product_tag "1,3".
        target.put("discount_tag_info", if (names.isEmpty()) "" else names.joinToString(","))
        target.put("discount_tag_cnt", names.size.toString())
        target.put("product_tag", if (types.isEmpty()) "" else types.joinToString(","))
        target.put("product_promotion_tag", if (tags.isEmpty()) "" else tags.joinToString("|||"))
    }

    final override fun destroy() {
        listener = null
        // Cancels the countdown in labelData before the holder reference is dropped.
        flashSaleHolder?.labelData?.cancel()
        labelViews.clear()
        flashSaleHolder = null
        hasSpecialLabel = false
    }
}
