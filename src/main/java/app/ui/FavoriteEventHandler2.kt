/*
 * Handles favorite events for the item a VideoFavoriteAssem shows. A type 105 event naming the
 * same group id shows the favorite hint and logs a toast-show event, and a type 107 event naming
 * it posts a FavoriteToastRunnable to the assem's handler. Null events and events for other items
 * do nothing.
 */
package app.ui

import Y.FavoriteToastRunnable
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

class FavoriteEventHandler2() :
    Function2<VideoFavoriteAssem, VideoEvent?, Unit> {
    override fun invoke(videoFavoriteAssem: VideoFavoriteAssem, params: VideoEvent?) {
        params?.let {
            if (params.type == 105) {
                // The group id from the event bundle is compared with the aweme id of the assem's
                // current item, which must be a VideoItemParams.
                if (params.bundle?.getString("group_id") == AwemeIdUtils.getAwemeId(
                        (videoFavoriteAssem.itemHolder?.item as VideoItemParams).aweme
                    )
                ) {
                    // With no favorite service the hint is skipped, but the logging below still
                    // runs.
                    pluggableSpi(IFavoriteService::class.java)?.showFavoriteHint(
                        videoFavoriteAssem.contentView.findViewById(R.id.h_d),
                        FragmentUtils2.findHostActivity(videoFavoriteAssem)
                    )
                    val videoFavoriteVm = videoFavoriteAssem.favoriteViewModel()
                    val videoItemParams = videoFavoriteVm.getItem() as VideoItemParams?
                    val aweme = videoItemParams?.getAweme()
                    // Logging needs both the view model's item and its aweme; a null eventType or
                    // groupId is sent as an empty string.
                    if (videoItemParams != null && aweme != null) {
                        val safeEventParamBuilder = EventParams3()
                        safeEventParamBuilder.putSanitized(
                            "enter_from",
                            videoFavoriteVm.eventType.orEmpty()
                        )
                        safeEventParamBuilder.putSanitized(
                            "group_id",
                            aweme.groupId.orEmpty()
                        )

                        EventLogger13.trackEventAll(
                            "long_press_favorite_toast_show",
                            safeEventParamBuilder.params
                        )
                    }
                }
            }

            // This check is independent of the 105 branch; here group_id is read from extras,
            // which must be a HashMap.
            if (params.type == 107 && (params.extras as HashMap<*, *>)["group_id"] == AwemeIdUtils.getAwemeId(
                    (videoFavoriteAssem.itemHolder?.item as VideoItemParams).aweme
                )
            ) {
                ViewUtils5.postRunnable(
                    videoFavoriteAssem.handler,
                    FavoriteToastRunnable(
                        videoFavoriteAssem,
                        params,
                        74
                    )
                )
            }
        }
    }
}
