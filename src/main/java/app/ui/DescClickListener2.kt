/*
 * Handles a tap on a video description by passing through up to three gates before expanding or
 * collapsing the text. First comes a promote check, which can end the tap with skipToNext. Next,
 * an experiment setting chooses between checkPostMode and an ad-filter check that can hand the tap
 * to post mode through view-model state. Last, a compact-mode case can navigate to the detail
 * screen. Every value it reads comes from the VideoDescPresenter it holds.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.model.isTextMoreAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism

/**
 * Click listener for the description of a video.
 */
internal class DescClickListener2(
        private val mDescVideoDescDelegated: VideoDescPresenter,
        private val mPostModeEntranceMechanism: PostModeEntranceMechanism
) : View.OnClickListener {
    override fun onClick(v: View) {
        val pcpService = ICommercePromoteService::class.java.pluggableSpi()
        // isPromote is false when the SPI lookup yields null, so without the service the promote
        // gate is skipped entirely.
        val isPromote = (pcpService != null && pcpService.hasPromoteEntry(mDescVideoDescDelegated.descVM.item?.aweme))
        if (isPromote) {
            // A promoted item gets through only if both item and aweme exist and
            // aweme.isTextMoreAd() holds; otherwise skipToNext runs and the tap ends.
            val item = mDescVideoDescDelegated.descVM.item ?: run {
                mDescVideoDescDelegated.descVM.skipToNext()
                return
            }
            val aweme = item.aweme
            if (aweme == null || !aweme.isTextMoreAd()) {
                mDescVideoDescDelegated.descVM.skipToNext()
                return
            }
        }
        // With setting 1, a true result from checkPostMode consumes the tap; any other value uses
        // the ad-filter path instead.
        if (ExperimentConfig.setting.value == 1) {
            if (mDescVideoDescDelegated.descHelper.checkPostMode(
                            mDescVideoDescDelegated.currentAweme,
                            mPostModeEntranceMechanism, null, null
                    )
            ) {
                return
            }
        } else {
            // Publishing to postModeEntrance needs all of these: non-compact mode, a filtered
            // aweme and canShowDesc false.
            if (!mDescVideoDescDelegated.isCompactMode && AdFilter.shouldFilter(mDescVideoDescDelegated.descVM.item?.aweme)) {
                if (!mDescVideoDescDelegated.descVM.canShowDesc(mDescVideoDescDelegated.currentAweme)) {
                    // hand the click over to post mode instead of expanding the description
                    val postModeEntrance = Pair(mDescVideoDescDelegated.descVM.item?.aweme, mPostModeEntranceMechanism)
                    mDescVideoDescDelegated.assemViewModel.setState {
                        copy(postModeEntrance = postModeEntrance)
                    }
                    return
                }
            }
        }

        // Example: shouldShowTranslation true gives shouldExpand false and extraType
        // "click_descr"; false gives true and "".
        val shouldExpand = !mDescVideoDescDelegated.shouldShowTranslation
        val extraType = if (shouldExpand) "" else "click_descr"
        // Because shouldShowTranslation must be true here, shouldExpand is false, so the last
        // clause holds only when isTruncated is false. The tap returns even when lazyDescAction
        // has no value.
        if (mDescVideoDescDelegated.isCompactMode && mDescVideoDescDelegated.descTextView.visibility != View.VISIBLE &&
                mDescVideoDescDelegated.pendingAction == null && mDescVideoDescDelegated.shouldShowTranslation &&
                shouldExpand != !mDescVideoDescDelegated.descVM.isTruncated
        ) {
            mDescVideoDescDelegated.lazyDescAction.value?.navigateToDetail()
            return
        }
        mDescVideoDescDelegated.toggleExpand(shouldExpand, extraType, mPostModeEntranceMechanism)
    }
}
