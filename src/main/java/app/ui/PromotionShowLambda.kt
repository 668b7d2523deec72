/*
 * Runs one show attempt for the live promotion highlight. It checks the manager's quota and the
 * cached empty-response counter, then fetches highlight data for the session, anchor and live ids.
 * Next it downloads the icon for the chosen promotion, shows it on the main dispatcher and
 * schedules a RepeatRunnable. The HighlightCacheEntry is shared state, and its highlight, empty
 * counter and repeat runnable are all written here. Each step is reported through
 * PromotionContainerEventReporter so the outcome of a run can be traced.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.data.HighlightData
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.shopbag.api.PromotionHighLightApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import runnables.RepeatRunnable

class PromotionShowLambda(
    private val highlight: HighlightCacheEntry,
    private val sessionId: String,
    private val anchorId: String,
    private val liveId: String,
) {
    suspend fun run() {
        TraceLogger.begin("EcommercePromotionManager@9423.show\$4\$3")
        val hasQuota = PromotionManager.quota().hasQuota()
        val emptyCounter = highlight.emptyCounter.value
        val sb = StringBuilderUtils.newBuilder()
        sb.append("show has quota: ").append(hasQuota).append(", ")
        PromotionManager.log(StringBuilderUtils.build(sb.append(emptyCounter?.get())))
        // Only the failing check is reported, and when both fail the quota failure wins. Example:
        // with an emptyRequestLimit of 3 and a counter of 3, FAIL_EMPTY_REQUESTS_LIMIT is reported
        // and this run neither fetches nor schedules a repeat.
        if (!hasQuota) {
            PromotionContainerEventReporter.reportStep(PinAction.FAIL_LIVE_NO_QUOTA)
        } else if (emptyCounter.get() >= PromotionContainerConfigProvider.getConfig().emptyRequestLimit) {
            PromotionContainerEventReporter.reportStep(PinAction.FAIL_EMPTY_REQUESTS_LIMIT)
        }
        if (hasQuota && emptyCounter.get() < PromotionContainerConfigProvider.getConfig().emptyRequestLimit) {
            PromotionContainerEventReporter.reportStep(PinAction.FETCH_START)
            var baseResponse: BaseResponse<HighlightData>? = null
            try {
                val response = PromotionHighLightApi.retrofit.create(PromotionHighLightApi::class.java)
                    .getPromotionHighlightData(sessionId, anchorId, liveId, false, true, 1)
                baseResponse = response
            } catch (e: Exception) {
                // A failed request is handled like an empty response below
            }
            if (baseResponse?.data == null) {
                PromotionContainerEventReporter.reportStep(PinAction.FETCH_FAIL)
            }
            val promotionData = baseResponse?.data
            PromotionManager.log("request data: " + promotionData)
            if (baseResponse != null && promotionData != null) {
                highlight.highlight = promotionData
                // A resourceType of 0 counts as an empty answer and moves the counter toward the
                // limit. Any other type resets it, so only consecutive empty answers stop later
                // runs.
                if (promotionData.resourceType == 0) {
                    highlight.emptyCounter.value.incrementAndGet()
                } else {
                    highlight.emptyCounter.value.set(0)
                }
                PromotionContainerEventReporter.reportStep(PinAction.FETCH_SUCCESS)
                val infoPair = buildPair(promotionData)
                // Suspends until the icon is resolved. A null pair or an empty url list resumes at
                // once with null; otherwise the loaded image goes to PromotionShowCoroutine, which
                // holds the pair and the continuation.
                val iconUrl = suspendCoroutine<Pair<*, *>?> { continuation ->
                    if (infoPair == null) {
                        continuation.resume(null)
                        PromotionManager.log("downloadIcon empty promotion info")
                    } else {
                        val iconUri = infoPair.second?.urls
                        if (iconUri.isNullOrEmpty()) {
                            continuation.resume(null)
                            PromotionManager.log("downloadIcon empty icon data")
                        } else {
                            ImageLoader11.load(ImageUrlModel2(iconUri))
                                .into(PromotionShowCoroutine(infoPair, continuation))
                        }
                    }
                }
                // A null result means nothing is shown, but the repeat timer below is still
                // scheduled.
                if (iconUrl != null) {
                    PromotionContainerEventReporter.reportStep(PinAction.ICON_DOWN_END)
                    withContext(MainDispatcherHolder.dispatcher) {
                        PromotionShowCallback(iconUrl, null).showAndContent()
                    }
                }
            }
            // The repeat is scheduled whenever both checks passed, even after a failed or empty
            // fetch, and it is stored on the cache entry as its current repeat runnable.
            val loopRunnable = RepeatRunnable(highlight, sessionId, anchorId, liveId, 2)
            PromotionContainerEventReporter.reportStep(PinAction.ADD_REPEAT_TIMER)
            ViewUtils5.postRepeated(
                PromotionContainerConfigProvider.getConfig().interval,
                PromotionManager.handler.value,
                loopRunnable
            )
            highlight.repeatRunnable = loopRunnable
        }
        TraceLogger.end("EcommercePromotionManager@9423.show\$4\$3")
    }

    /**
     * Maps promotionType to display text and an icon from the matching data section. A missing
     * section gives empty text and a null icon, and an unknown type gives null, which skips the
     * icon download.
     */
    private fun buildPair(data: HighlightData): Pair<String, Image?>? {
        return when (data.promotionType) {
            0 -> {
                val info = data.voucher
                Pair(info?.livePillText ?: "", info?.livePillIcon?.icon)
            }
            1 -> {
                val info = data.activity
                Pair(info?.title ?: "", info?.icon?.icon)
            }
            4 -> {
                val info = data.promotionBubble
                val icon = info?.bubbleIcon
                Pair(info?.text ?: "", icon?.iconLeft?.icon)
            }
            2 -> {
                val info = data.expansionVoucher
                val voucher = info?.finalVoucherInfo
                Pair(voucher?.livePillText ?: "", voucher?.livePillIcon?.icon)
            }
            else -> null
        }
    }
}
