/*
 * Handles the review-submit page's close bridge event and the write-review click for a host
 * fragment. On "closeReviewSubmitPage", a successful submit from an accepted source posts a
 * PoiIdEvent and dismisses the POI tip. On click, a post-frequency limit shows the tip and reports
 * a toast event. Otherwise the entry parameters and session id are gathered and passed to
 * PoiDetailHelper.openReviewPage. Both paths need a host fragment, and the click path also needs a
 * context and a response.
 */
package app.ui

import androidx.fragment.app.Fragment

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.detail.basicinfo.IPoiSlashContextAbility
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi

import kotlin.jvm.internal.AwS549S0100000_22

class PoiReviewSubmitHandler(
    private val hostFragment: Fragment?,
    private val searchEntry: SearchTreeEntry
) : PoiUserProfileAction, GiftEventListener2 {
    override fun handleBridgeEvent(wi: Js2NativeEvent) {
        when (wi.eventName) {
            "closeReviewSubmitPage" -> {
                // A missing payload or key falls back to the empty string.
                val originalPostSource = wi.payload?.getString("originalPostSource", "") ?: ""
                // Nullable: a missing payload yields null, which is treated like false below.
                val shouldJumpToMyComments =
                    wi.payload?.getBoolean("isSubmitReviewSuccess", false)

                // A new TabCase is created through reflection on each event; if resolveOpenPage
                // rejects the source, nothing else happens.
                if (!TabCase::class.java.newInstance().resolveOpenPage(originalPostSource)) {
                    return
                }

                if (shouldJumpToMyComments == true) {
                    // poiID defaults to an empty string, but a missing payload passes null.
                    EventBus2.send(PoiIdEvent(wi.payload?.getString("poiID", "")))
                    hostFragment?.let {
                        PoiTipPresenter.dismissPoiTip(it)
                    }
                }
            }
        }
    }

    override fun openUserProfile(
        fi: ClickSource2,
        params: PoiDetailParams?,
        response: PoiListApi.PoiDetailResponse?
    ) {
        hostFragment?.let { fragment ->
            fragment.context?.let { context ->
                response ?: return
                if (response.poiReviewEntrance?.postFrequencyControl == true) {
                    PoiTipPresenter.showPoiTip(fragment)

                    EventReporter38.track(
                        "ttls_poi_review_submit_limit_toast_show",
                        buildMap {
                            PoiModuleParamsHelper.addModuleParams(this, searchEntry)
                        }, null
                    )

                } else {
                    // Each missing string value becomes an empty string, except fromGroupId, which
                    // stays nullable.
                    val detailParams = params?.enterInfo
                    val poiId = params?.poiId ?: ""
                    val initialPoiId = detailParams?.initialPoiId ?: ""
                    val initialPoiFromGroupId = detailParams?.initialPoiFromGroupId ?: ""
                    val initialEnterFrom = detailParams?.initialEnterFrom ?: ""
                    val initialEnterMethod = detailParams?.initialEnterMethod ?: ""
                    val enterMethod = detailParams?.enterMethod ?: ""
                    val enterFrom = detailParams?.enterFrom ?: ""
                    val fromGroupId = detailParams?.fromGroupId

                    val iPoiSlashContextAbility = AbilityRegistry.getAbility(
                        searchEntry,
                        IPoiSlashContextAbility::class.java,
                        null
                    )
                    // This is null if no ability or no session info is returned.
                    val poiSessionId = iPoiSlashContextAbility?.currentSessionInfo?.poiSessionId

                    PoiDetailHelper.openReviewPage(
                        context,
                        poiId,
                        response,
                        initialPoiId,
                        initialPoiFromGroupId,
                        initialEnterFrom,
                        initialEnterMethod,
                        enterMethod,
                        enterFrom,
                        "click_write_review",
                        fromGroupId,
                        AwS549S0100000_22(this, 2937),
                        poiSessionId,
                        searchEntry,
                        PageFinder.via(fragment)
                    )
                }
            }
        }
    }
}
