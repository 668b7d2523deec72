/*
 * Applies the exit handling of the activity-result callback, but takes its code from the
 * NavigationResultData passed to a result listener. A null result has no code and is treated like
 * any code other than 11010. That code finishes the SAF host or the host activity and resets
 * shared state. Other codes log exit stats and a return to the feed, then either reset fully for
 * explore-card entries or run the reset callback and clear four pending fields.
 */
package app.ui

import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.getSafHost
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism

class PhotoExitListener(
    @JvmField val onExitCallback: ((ExitGesture) -> Unit)?,
    @JvmField val host: HostActivity,
    @JvmField val videoParams: VideoItemParams,
    @JvmField val detailParams: PostModeDetailParams,
    @JvmField val viewModel: ViewModelDelegate,
    @JvmField val dataParams: Any?
) : ResultListener9 {
    override fun onResultReceived(result: NavigationResultData?) {
        val resultCode = result?.resultCode
        // The callback fires before the code is checked, so it runs even for a null result.
        onExitCallback?.invoke(PhotoSelectionHolder.getSharedViewModel(viewModel).handler)
        if (resultCode != null && resultCode == 11010) {
            val detailFeedService = pluggableSpi(IDetailFeedSafService::class.java)
            if (detailFeedService != null && detailFeedService.isSafEnabled()) {
                getSafHost(host)?.finish()
            } else {
                host.finish()
            }
            PhotoSelectionHolder.getSharedViewModel(viewModel).reset()
        } else {
            if (FlagHolder462.isEnabled()) {
                val statsMap = HashMap<String, String>()
                val statsMobValue =
                    PhotoSelectionHolder.getSharedViewModel(viewModel)?.handler?.getMobValue() ?: ""
                statsMap["exit_method"] = statsMobValue
                PhotoSlideStatsReporter.reportExit("photomode_fullpage_exit", statsMap)
            }
            // Only the homepage_explore event type looks up the aid; other types pass an empty
            // tag.
            val tag = if (videoParams.mEventType == "homepage_explore") AwemeContextProvider.awemeFor(
                host
            ).getAid() else ""
            PhotoSelectionHolder.getSharedViewModel(viewModel).egressEtData?.let {
                FeatureFlagHolder12.instance.tracker.logBackToFeed(
                    it, videoParams.mEventType, (dataParams as VideoItemParams).getAweme(), tag
                )
            }
            if (detailParams.eventType == "homepage_explore" && detailParams.postModeEntranceMechanism == PostModeEntranceMechanism.EXPLORE_CARD) {
                PhotoSelectionHolder.getSharedViewModel(viewModel).reset()
                return
            }
            val sharedViewModel = PhotoSelectionHolder.getSharedViewModel(viewModel)
            // Instead of reset(), this path runs the optional reset callback and nulls the four
            // pending fields one at a time.
            val resetCallback = sharedViewModel.resetCallback
            resetCallback?.invoke()
            sharedViewModel.videoItemParams = null
            sharedViewModel.pendingResult = null
            sharedViewModel.pendingParams = null
            sharedViewModel.slidesImageLoadParams = null
        }
    }

}
