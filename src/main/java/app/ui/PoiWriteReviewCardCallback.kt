/*
 * Handles the review-eligibility response by setting up and filling a video assem's write-review
 * card. It proceeds only for a successful, eligible response on an unblocked assem that still
 * shows the same aweme. On first use it creates the star container in the card parent and wires
 * the close and star-selected observers. If the entrance is flagged visible, it either invokes the
 * view model store owner or reveals the card parent at zero alpha. It then stores the collect info
 * and review text per POI in the view model and binds the data to the controller. Both return
 * paths close the trace section opened at entry.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.widget.PoiVideoCardWriteReviewEntranceAssem
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import kotlin.jvm.internal.AwS549S0100000_22

class PoiWriteReviewCardCallback<T> internal constructor(private val assem: PoiVideoCardWriteReviewEntranceAssem, private val awemeId: String, private val service: IPoiService, private val poiId: String) : Consumer2<T> {
    override fun accept(it: T) {
        TraceLogger.begin("PoiVideoCardWriteReviewEntranceAssem@f532.tryInitPoiWriteReviewCard\$1")
        // A null response fails the first check and only ends the trace. The awemeId comparison
        // drops a response when the assem's current aweme id differs from the one the request was
        // made for.
        val result = it as PoiReviewsApi.PoiReviewEligibleResponse?
        if (result != null && result.status_code == 0 && !AbilityGuard.isBlocked(assem) && awemeId == (ItemParamsProvider.getParams(assem) as VideoItemParams).aweme.getAid() && result.eligible == true) {
            // Created once per assem; later responses reuse the existing controller and skip
            // observer registration.
            if (assem.starController == null) {
                val cardParent = assem.getCardParent() as? ViewGroup
                // If the card parent is not a ViewGroup, nothing is created and the trace is
                // closed before returning.
                if (cardParent == null) {
                    TraceLogger.end("PoiVideoCardWriteReviewEntranceAssem@f532.tryInitPoiWriteReviewCard\$1")
                    return
                }
                assem.starController = service.createPoiContainer(cardParent)
                val starController = assem.starController
                // Added to the card parent only when the controller is itself a View.
                if (starController is View) {
                    val parent = assem.getCardParent()
                    if (parent is ViewGroup) {
                        parent.addView(starController)
                    }
                }
                assem.starController?.observeCardClose(AwS549S0100000_22(
                    assem, 2943
                ))
                val controller = assem.starController
                if (controller is View) {
                    assem.setComponentClickStatusExperimental(controller, ClickStatus.POSITIVE)
                }
                assem.starController?.observeStarSelected(AwS549S0100000_22(
                    assem, 2944
                ))
            }
            if (assem.entranceVisible) {
                // 0 is View.VISIBLE. An already visible parent leads to the store owner call.
                // Otherwise the parent is made visible but fully transparent and entranceVisible
                // is reset, with a dismiss listener added when a bubble list ability exists.
                if (assem.getCardParent().getVisibility() == 0) {
                    assem.reviewVmStoreOwner.invoke()
                } else {
                    ViewUtils5.setVisibility(
                        0,
                        assem.getCardParent()
                    )
                    ViewUtils5.setAlpha(assem.getCardParent(), 0.0f)
                    assem.entranceVisible = false
                    assem.getBubbleListAbility()?.addDismissListener(AwS549S0100000_22(
                        assem, 2945
                    ))
                }
                ((assem.reviewVmLazy.getValue(
                    assem,
                    PoiVideoCardWriteReviewEntranceAssem.vmProperties[0]
                ) as PoiVideoCardWriteReviewEntranceAssem.PoiWriteReviewViewModel).collectInfos as MutableMap<String, String>).put(
                    poiId,
                    result.collectInfo ?: ""
                )
                ((assem.reviewVmLazy.getValue(
                    assem,
                    PoiVideoCardWriteReviewEntranceAssem.vmProperties[0]
                ) as PoiVideoCardWriteReviewEntranceAssem.PoiWriteReviewViewModel).reviewTexts as MutableMap<String, String>).put(
                    poiId,
                    result.eligibleExtraInfo ?: ""
                )
                // Just above, collectInfo and eligibleExtraInfo are stored in the view model maps
                // keyed by poiId, with null turned into an empty string, so a later response for
                // the same POI overwrites them. bindData gets the raw nullable values plus the
                // entrance serialised to JSON, or null when absent.
                assem.starController?.bindData(
                    (assem.itemHolder?.params as VideoItemParams).aweme,
                    result.eligibleExtraInfo,
                    result.collectInfo,
                    (ItemParamsProvider.getParams(assem) as VideoItemParams).mEventType,
                    result.postReviewEntrance?.let { entrance -> JsonUtils17.toJson(entrance) }
                )
            }
        }
        TraceLogger.end("PoiVideoCardWriteReviewEntranceAssem@f532.tryInitPoiWriteReviewCard\$1")
    }
}
