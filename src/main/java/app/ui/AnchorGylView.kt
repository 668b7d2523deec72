/*
 * Two observer callbacks tie this panel to its lane. A global-state event stores the event's
 * session data as the only session impression entry of the cached related-product record for the
 * view's lane, and creates that record when none is cached. A back-to-top click whose scene
 * matches the lane's scene passes its back type to the listener. Both paths depend on laneParams
 * being set first: with no lane params or no lane id the state is dropped, and the click never
 * matches.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommerce.anchor.model.GylBackToTopEventParams
import com.ss.android.ugc.aweme.ecommerce.model.RelatedProductInfo

/**
 * Anchor GYL panel view that records GYL global state and handles back-to-top events.
 */
class AnchorGylView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0),
    GlobalStateObserver, EventObserver {

    companion object {
        const val DEFAULT_ANIM_DURATION = 0
    }

    @JvmField
    var presenter: SparkView? = null

    @JvmField
    var sceneName: String? = null

    @JvmField
    var laneParams: LaneConfig? = null

    /**
     * Receives the backType of a matching click event, and only when that value is non-null.
     */
    @JvmField
    var backToTopListener: ((Int) -> Unit)? = null

    // Global state changed — store it as the session impression info of the related products
    override fun onGlobalState(event: EventParams) {
        if (event.eventName == "ec_gyl_global_state") {
            // A null event.data yields a null map, which is still stored below.
            val sessionMap = event.data?.let { StateDataUtils.toMap(it) }
            val params = laneParams ?: return
            val laneId = params.laneId ?: return
            val sceneKey = params.laneKey
            val cache = CartManager.relatedProductCache
            // The key is built from the lane id and lane key, and the same key is used for the put
            // below, so later events find this record.
            val cached = cache.get(ProductDataManager.buildCacheKey(laneId, sceneKey)) as RelatedProductInfo?
            if (cached == null) {
                // A fresh record is built with three lists created with 50 and one created with 1;
                // the session map is its first impression entry.
                val info = RelatedProductInfo(
                    laneId, sceneKey,
                    BoundedArrayList1<Long>(50),
                    BoundedArrayList1<Long>(50),
                    BoundedArrayList1<Long>(50),
                    BoundedArrayList1<Any>(1)
                )
                info.sessionImpressionInfo.add(sessionMap)
                cache.put(
                    ProductDataManager.buildCacheKey(laneId, sceneKey), info
                )
                return
            }
            // Clearing before adding means the list keeps only the latest session map, never a
            // history.
            cached.sessionImpressionInfo.clear()
            cached.sessionImpressionInfo.add(sessionMap)
        }
    }

    // Back-to-top button clicked
    override fun onEvent(eventName: String?, data: String?) {
        if (eventName == "ec_gyl_back_to_top") {
            // Malformed JSON or any other exception is swallowed, so a bad payload only skips the
            // callback.
            try {
                val btnParams = JsonHelper.fromJson(
                    data, GylBackToTopEventParams::class.java
                )
                if (btnParams?.scene == null) return
                if (btnParams.scene != laneParams?.scene) return
                if (btnParams.actionType != "click") return
                btnParams.backType?.let { backToTopListener?.invoke(it) }
            } catch (_: Exception) {
            }
        }
    }
}
