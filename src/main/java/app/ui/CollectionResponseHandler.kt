/*
 * Handles the collection fetch that FavoriteParams.showAt starts, and shows at most one favorite
 * toast on the main thread. It first records in the shared holders whether any collections came
 * back and how many. On the two series entry points, when the guide popup is enabled, it shows a
 * drama favorite guide, or nothing for the paid series page when drama favorites are on. Otherwise
 * it shows either an add-to-favorites toast or a built toast whose activity-stack subscription is
 * kept in params.disposable. Each exit closes the trace section opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS406S0200000_12
import Y.CallbackDispatcher3

class CollectionResponseHandler(
    private val hasItems: BooleanHolder,
    private val itemCount: IntHolder,
    private val params: FavoriteParams,
    private val activity: HostActivity,
    private val offsetY: Int
) : Consumer<CollectionListResponse> {

    override fun accept(collectionListResponse: CollectionListResponse) {
        TraceLogger.begin("FeedRevisitPopupToast@d7e3.showAt\$1")

        val collections = collectionListResponse.items
        // A null list and an empty list both count as no items; itemCount is written only when
        // items exist, so otherwise it keeps its earlier value.
        hasItems.element = !collections.isNullOrEmpty()
        if (hasItems.element) {
            itemCount.element = collectionListResponse.items?.size ?: 0
        }
        // Only these two enterFrom values take the drama guide path, and the guide config must
        // also allow it.
        val isDramaLabelPath = params.enterFrom == "paid_series_detail_page" || params.enterFrom == "homepage_series"
        if (isDramaLabelPath && FavoriteGuideConfig.isFavoriteGuidePopupEnabled()) {
            // This path returns with no toast and no event.
            if (params.enterFrom == "paid_series_detail_page" && FavoriteGuideServiceProxy.isDramaFavoriteEnabled()) {
                TraceLogger.end("FeedRevisitPopupToast@d7e3.showAt\$1")
                return
            }
            val groupId = params.groupId
            // A null service gives a null aweme, which is still passed to the guide and to the fcp
            // parameter step.
            val aweme: Aweme? = (params.awemeServiceLazy.value as
                        IAwemeService?)?.getAwemeById(groupId)
            // The session is bound to the toast before the callback and show(), so the callback
            // receives an already bound session.
            val session = FavoriteToastSession(groupId)
            val dramaFavoriteToast = FavoriteGuideServiceProxy.createDramaFavoriteGuide(
                activity,
                aweme,
                params.enterFrom
            )
            session.bindToast(dramaFavoriteToast)
            dramaFavoriteToast.setOffsetY(offsetY)
            dramaFavoriteToast.setCallback(AwS406S0200000_12(params, session, 33))
            dramaFavoriteToast.show()
            val eventParams = ParamsBuilder()
            eventParams.putSanitized("enter_from", params.enterFrom)
            eventParams.putSanitized("group_id", params.groupId)
            eventParams.putSanitized("author_id", params.authorId)
            val toastType = FavoriteGuideServiceProxy.getToastType(params.enterFrom)
            // A null toast type is sent as an empty string, so the event always carries the key.
            eventParams.putSanitized("toast_type", toastType ?: "")
            EventTracker43.trackEventAll(
                "favourite_notice_show",
                SeriesCommonETServiceProxy.appendFcpParam(eventParams, aweme).params
            )
            TraceLogger.end("FeedRevisitPopupToast@d7e3.showAt\$1")
            return
        }

        // This branch reads itemCount rather than hasItems. With three collections, for example,
        // itemCount is 3 and the add-to-favorites toast is shown.
        if (itemCount.element > 0) {
            FeedAddToFavoritesPopToast(
                params.groupId,
                params.isCollaborative,
                false,
                true,
                params.enterFrom,
                false,
                40
            ).showToast(activity)
        } else {
            val toast = ToastBuilder5(activity)
            toast.setThemeRes(R.style.x2)
            toast.config.type = 0
            toast.setDuration(3000L)
            toast.setOffsetY(offsetY)
            toast.config.clickListener = FavoriteToastClickListener(activity, params, 1)
            ActionLogger2.log("popup revisit favorite toast")
            val session = FavoriteToastSession(params.groupId)
            session.bindToast(toast)
            toast.setMessageRes(R.string.ccl)
            toast.setThemeRes(R.style.x2)
            toast.config.iconType = 2
            toast.setSubMessageRes(R.string.rie)
            toast.setCallback(AwS406S0200000_12(params, session, 34))
            toast.show()
            // Each pair is written with the value first and the key second, e.g. params.enterFrom
            // to "enter_from".
            EventTracker43.trackEventPairs(
                "favourite_notice_show",
                params.enterFrom to "enter_from",
                "favourite_post_tab" to "toast_type",
                params.groupId to "group_id",
                params.authorId to "author_id"
            )
            // The subscription is kept in params so that FavoriteParams.release() can dispose it.
            params.disposable = ActivityStack2.current()
                .observe()
                .filter(
                    PredicateFilter(
                        activity,
                        1
                    )
                )
                .subscribe(
                    CallbackDispatcher3(
                        session, params, 12
                    )
                )
        }
        // This closes the trace for both non-drama branches.
        TraceLogger.end("FeedRevisitPopupToast@d7e3.showAt\$1")
    }
}
