/*
 * Delivers realtime Amazon product info to each carousel page's manager as a JS event. setAweme
 * clears the earlier state and starts a load on the IO dispatcher. Pages shown before the load
 * ends wait in pendingSet and are sent when the load callback runs. Pages shown after that get the
 * stored result at once. sentSet limits each holder to one delivery until resetState, which click,
 * reset and each new aweme call.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonAdRealtimeInfoResult
import org.json.JSONObject

class AmazonInfoHandler(v: CarouselHost) : CarouselBase(v) {
    var job: Job2? = null
    /**
     * Stays null until the load callback runs; a null result, or one without ad info, leaves
     * pending holders queued.
     */
    var result: AmazonAdRealtimeInfoResult? = null
    val sentSet = LinkedHashSet<CarouselHolder>()
    val pendingSet = LinkedHashSet<CarouselHolder>()

    override fun onClick() {
        resetState()
    }

    override fun setAweme(aweme: Aweme) {
        // Invalid ads keep the earlier job, result and sets, because resetState runs only after
        // this check.
        if (!AdUtils2.isValidAd(aweme)) {
            return
        }
        resetState()
        val launch: (AmazonAdRealtimeInfoResult?) -> Unit = { result ->
            this.result = result
            val info = result?.adInfoJsonObject
            if (info != null) {
                // The set is copied and cleared before sending, and sent holders go into sentSet,
                // so a later onPageShown for them does nothing.
                val pending = pendingSet.toList()
                pendingSet.clear()
                for (holder in pending) {
                    sendAmazonInfo(holder, info)
                }
            }
        }
        job = CoroutineScopeFactory2.create(CoroutineDispatchers.io).launch {
            AmazonProductInfoLoader(aweme, launch).getAmazonProductInfo()
        }
    }

    override fun reset() {
        super.reset()
        resetState()
    }

    override fun onPageShown(index: Int) {
        // A position with no bound holder is neither sent nor queued.
        val holder = getSlot(index) ?: return
        val info = result?.adInfoJsonObject
        if (info != null) {
            sendAmazonInfo(holder, info)
            return
        }
        pendingSet.add(holder)
    }

    fun sendAmazonInfo(holder: CarouselHolder, obj: JSONObject) {
        if (sentSet.contains(holder)) {
            return
        }
        val jsMsg = JSONObject().apply {
            put("event", "amazon_product_info_event")
            put("data", obj)
        }
        holder.manager.handleEvent(JsProgressMessage(jsMsg))
        sentSet.add(holder)
    }

    fun resetState() {
        sentSet.clear()
        pendingSet.clear()
        job?.cancel()
        result = null
    }
}
