/*
 * Reacts to the result of a photo-mode screen by either closing its host or tidying the shared
 * photo selection state. The optional exit callback first gets the handler from the shared view
 * model. A result code of 11010 then finishes the SAF host or the host activity and resets that
 * state. Any other code logs exit stats when the flag allows, logs a return to the feed, and then
 * resets or clears fields depending on how the post was entered.
 */
package app.ui

import android.content.Intent
import com.bytedance.router.OnActivityResultCallback
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.getSafHost
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism

class PhotoExitActivityResult(
    @JvmField val onExitCallback: ((ExitGesture) -> Unit)?,
    @JvmField val host: HostActivity,
    @JvmField val videoParams: VideoItemParams,
    @JvmField val detailParams: PostModeDetailParams,
    @JvmField val viewModel: ViewModelDelegate,
    @JvmField val dataParams: Any?
) : OnActivityResultCallback {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onExitCallback?.invoke(PhotoSelectionHolder.getSharedViewModel(viewModel).handler)
        if (resultCode == 11010) {
            val detailFeedService = pluggableSpi(IDetailFeedSafService::class.java)
            // Without the service, or with SAF disabled, the host itself is finished; a null SAF
            // host finishes nothing.
            if (detailFeedService != null && detailFeedService.isSafEnabled()) {
                getSafHost(host)?.finish()
            } else {
                host.finish()
            }
            PhotoSelectionHolder.getSharedViewModel(viewModel).reset()
            return
        }
        if (FlagHolder462.isEnabled()) {
            val statsMap = HashMap<String, String>()
            val statsMobValue =
                PhotoSelectionHolder.getSharedViewModel(viewModel)?.handler?.getMobValue() ?: ""
            statsMap["exit_method"] = statsMobValue
            PhotoSlideStatsReporter.reportExit("photomode_fullpage_exit", statsMap)
        }
        val exploreAid =
            if (videoParams.mEventType == "homepage_explore") AwemeContextProvider.awemeFor(host)
                .getAid() else ""
        // Logging needs egress data, and dataParams must then be a VideoItemParams because it is
        // cast without a check.
        PhotoSelectionHolder.getSharedViewModel(viewModel).egressEtData?.let {
            FeatureFlagHolder12.instance.tracker.logBackToFeed(
                it, videoParams.mEventType, (dataParams as VideoItemParams).getAweme(), exploreAid
            )
        }
        // Explore-card entries from homepage_explore get a full reset and skip the field clearing
        // below.
        if (detailParams.eventType == "homepage_explore" && detailParams.postModeEntranceMechanism == PostModeEntranceMechanism.EXPLORE_CARD) {
            PhotoSelectionHolder.getSharedViewModel(viewModel).reset()
            return
        }
        val sharedViewModel = PhotoSelectionHolder.getSharedViewModel(viewModel)
        val resetCallback = sharedViewModel.resetCallback
        resetCallback?.invoke()
        sharedViewModel.videoItemParams = null
        sharedViewModel.pendingResult = null
        sharedViewModel.pendingParams = null
        sharedViewModel.slidesImageLoadParams = null
    }

}
